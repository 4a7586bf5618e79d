package ui.imagechooser;

import javax.swing.Icon;
import javax.swing.table.DefaultTableModel;

/**
 * The table model of an {@link OptionSheet}: one row per item, its name and its value. Only the
 * value is editable; it is shown as an image.
 */
class OptionSheetTableModel extends DefaultTableModel {

  private final OptionSheet sheet;

  OptionSheetTableModel(OptionSheet sheet) {
    super(new Object[] {"Option", "Value"}, 0);
    this.sheet = sheet;
  }

  public OptionSheet getSheet() {
    return sheet;
  }

  public boolean isCellEditable(int row, int column) {
    return column == 1;
  }

  public Class getColumnClass(int column) {
    return column == 1 ? Icon.class : String.class;
  }

}
