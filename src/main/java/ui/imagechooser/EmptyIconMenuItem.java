package ui.imagechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Menu entry "no image": reports the configured empty value as the choice of its {@link ImageOptionMenu}.
 */
class EmptyIconMenuItem extends JMenuItem implements ActionListener {

  private final ImageOptionMenu menu;

  private final Object emptyValue;

  EmptyIconMenuItem(ImageOptionMenu menu, String label, Object emptyValue) {
    super(label);
    this.menu = menu;
    this.emptyValue = emptyValue;
    addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    ImageOptionMenu.accessSetFlag(menu, false);
    menu.notifySelected(emptyValue);
  }
}
