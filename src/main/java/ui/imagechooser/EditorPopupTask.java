package ui.imagechooser;

/**
 * Shows the chooser of an {@link ImageCellEditor}, run later on the event dispatch thread.
 */
class EditorPopupTask implements Runnable {

  private final ImageCellEditor editor;

  EditorPopupTask(ImageCellEditor editor) {
    this.editor = editor;
  }

  public void run() {
    editor.showPopup();
  }
}
