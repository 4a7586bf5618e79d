package ui.imagechooser;

import javax.swing.table.DefaultTableModel;

/**
 * The table model of an {@link OptionSheet}.
 */
class OptionSheetTableModel extends DefaultTableModel {

  private final OptionSheet sheet;

  OptionSheetTableModel(OptionSheet sheet) {
    this.sheet = sheet;
  }

  public OptionSheet getSheet() {
    return sheet;
  }

}
