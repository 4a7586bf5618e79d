package ui.imagechooser;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/**
 * The view of an image option item outside a table: shows the chosen image; the action of its
 * "browse" entry loads another image from a file.
 */
class OptionItemView extends JLabel implements IconChoiceListener {

  /** Handles the action of an entry of the view for the item: its "browse" entry opens the file dialog. */
  static void itemActionPerformed(OptionItemView view, IconOptionItem item) {
    ImageOptionMenu menu = new ImageOptionMenu(item, view, view.getBounds(), null);
    menu.addListener(view);
    menu.browseFile(null);
  }

  /** Shows the loaded image. */
  public void chooseValue(JPopupMenu menu, Object value) {
    setIcon(value instanceof Icon ? (Icon) value : null);
  }

  /** A cancelled dialog keeps the image shown. */
  public void cancelChoice() {
  }

}
