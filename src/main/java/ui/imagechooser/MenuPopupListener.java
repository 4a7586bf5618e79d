package ui.imagechooser;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Reports a cancel to the listeners of an {@link ImageOptionMenu} when its popup is closed
 * without a choice.
 */
class MenuPopupListener implements PopupMenuListener {

  private final ImageOptionMenu menu;

  MenuPopupListener(ImageOptionMenu menu) {
    this.menu = menu;
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  /** Escape or a click outside the popup; choosing an entry does not cancel. */
  public void popupMenuCanceled(PopupMenuEvent e) {
    if (ImageOptionMenu.accessFlag(menu)) {
      menu.notifyCancelled();
    }
  }
}
