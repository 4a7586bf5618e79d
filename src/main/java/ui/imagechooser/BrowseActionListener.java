package ui.imagechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leitet die Aktion eines Eintrags an die besitzende Ansicht weiter.
 */
 class BrowseActionListener implements ActionListener {

  private final IconOptionItem item;
  private final OptionItemView owner;

  BrowseActionListener(OptionItemView owner, IconOptionItem item) {
    this.owner = owner;
    this.item = item;
  }

  /**
   * Forwards the action to OptionItemView's static access method with the owning view and the
   * item.
   */
  public void actionPerformed(ActionEvent e) {
    OptionItemView.itemActionPerformed(owner, item);
  }
}
