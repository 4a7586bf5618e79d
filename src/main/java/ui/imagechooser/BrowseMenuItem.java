package ui.imagechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Menu entry that opens the file dialog of its {@link ImageOptionMenu}.
 */
class BrowseMenuItem extends JMenuItem implements ActionListener {

  private final ImageOptionMenu menu;

  BrowseMenuItem(ImageOptionMenu menu, String label) {
    super(label);
    this.menu = menu;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    menu.browseFile(ImageOptionMenu.accessPopupMenu(menu));
  }
}
