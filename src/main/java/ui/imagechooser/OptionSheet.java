package ui.imagechooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A form of option items: a table with one row per item, its options by key and its property
 * table. Editing the value of an image item opens the image chooser of that item; the sheet also
 * places the dialogs of its items as its options ask ({@link OptionKeys#DIALOG_POSITION}).
 */
public class OptionSheet {

  private final JPanel component = new JPanel(new BorderLayout());

  private final JTable table;

  private final PropertyTable propertyTable;

  private final ImageOptionContext context;

  private final Map optionMap = new HashMap();

  /** The items by row. */
  private final List items = new ArrayList();

  /** The cell editors of the items by row. */
  private final List editors = new ArrayList();

  /**
   * @param propertyTable options of the sheet, e.g. the dialog position; may be <code>null</code>.
   * @param context the texts of the image chooser; <code>null</code> for the default texts.
   */
  public OptionSheet(PropertyTable propertyTable, ImageOptionContext context) {
    this.propertyTable = propertyTable;
    this.context = context;
    table = new JTable(new OptionSheetTableModel(this)) {
      public TableCellEditor getCellEditor(int row, int column) {
        if (column == 1 && row < editors.size()) {
          return (TableCellEditor) editors.get(row);
        }
        return super.getCellEditor(row, column);
      }
    };
    component.add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /**
   * Adds a row whose value is an image chosen from the given images, from a file when browsing is
   * allowed, or "no image" (<code>null</code>) when that is allowed.
   */
  public void addIconItem(String name, Collection icons, Object value, boolean allowBrowse,
      boolean allowEmptyIcon) {
    IconOptionItem item = new IconOptionItem(new IconSource());
    item.getIconSource().getIcons().addAll(icons);
    item.setOption("IconOptionItem.ALLOW_BROWSE", Boolean.valueOf(allowBrowse));
    item.setOption("IconOptionItem.ALLOW_EMPTY_ICON", Boolean.valueOf(allowEmptyIcon));
    item.setOption(OptionKeys.TABLE_CELL_RENDERER, new IconCellRenderer());
    int width = 0;
    for (Iterator it = icons.iterator(); it.hasNext();) {
      Object icon = it.next();
      if (icon instanceof Icon) {
        width = Math.max(width, ((Icon) icon).getIconWidth());
      }
    }
    if (width > 0) {
      // image cells of one width, so the chooser shows the images as a grid
      item.setOption("IconOptionItem.ATTRIBUTE_LISTCELL_RENDERER", new GridListCellRenderer(width + 8));
      table.setRowHeight(Math.max(table.getRowHeight(), width + 4));
    }
    items.add(item);
    editors.add(new ImageCellEditor(item, context));
    ((OptionSheetTableModel) table.getModel()).addRow(new Object[] {name, value});
  }

  /** Places a dialog of the item in the row as the item's, this sheet's or the table's options ask. */
  public void placeDialog(int row, Window dialog) {
    WindowPosition.place((OptionItem) items.get(row), table, dialog);
  }

  public JTable getTable() {
    return table;
  }

  /** @return the panel that shows the table. */
  public Component getComponent() {
    return component;
  }

  /** @return the options of this sheet by key, e.g. {@link OptionKeys#DIALOG_POSITION}. */
  public Map getOptionMap() {
    return optionMap;
  }

  public PropertyTable getPropertyTable() {
    return propertyTable;
  }

}
