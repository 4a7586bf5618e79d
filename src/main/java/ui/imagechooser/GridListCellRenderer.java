package ui.imagechooser;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders list cells of a fixed width, so that a wrapping list shows the images as a grid.
 */
class GridListCellRenderer extends DefaultListCellRenderer {

  /** The width of each cell. */
  int cellWidth;

  GridListCellRenderer(int cellWidth) {
    this.cellWidth = cellWidth;
    setHorizontalAlignment(CENTER);
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    setPreferredSize(null);
    Dimension size = getPreferredSize();
    setPreferredSize(new Dimension(cellWidth, size.height));
    return this;
  }
}
