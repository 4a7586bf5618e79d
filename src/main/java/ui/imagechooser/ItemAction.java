package ui.imagechooser;

/**
 * An action run for each item of a {@link WeakListenerList}.
 */
interface ItemAction {

  public void perform(Item item);

}
