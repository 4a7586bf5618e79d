/*
 * Turns a click in the chooser's image list into a choice: it reads the selected index, drops
 * clicks outside the menu's items, then hides the popup and reports the matching item.
 */
package ui.imagechooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

/**
 * Reports the image clicked in the list of an {@link ImageOptionMenu} as its choice.
 */
class ListMouseListener extends MouseAdapter {

  private final ImageOptionMenu menu;

  private final JList list;

  ListMouseListener(ImageOptionMenu menu, JList list) {
    this.menu = menu;
    this.list = list;
  }

  public void mouseClicked(MouseEvent evt) {
    int index = list.getSelectedIndex();
    Object[] items = ImageOptionMenu.accessItems(menu);
    // The index is -1 when nothing is selected.
    if (index < 0 || index >= items.length) {
      return;
    }
    // Clearing the flag keeps a later cancel of this popup from being reported.
    ImageOptionMenu.accessSetFlag(menu, false);
    ImageOptionMenu.accessPopupMenu(menu).setVisible(false);
    menu.notifySelected(items[index]);
  }
}
