package ui.imagechooser;

import javax.swing.Icon;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the image of an icon cell; any other value, e.g. the "no image" value, shows as empty.
 */
class IconCellRenderer extends DefaultTableCellRenderer {

  IconCellRenderer() {
    setHorizontalAlignment(CENTER);
  }

  protected void setValue(Object value) {
    setIcon(value instanceof Icon ? (Icon) value : null);
  }
}
