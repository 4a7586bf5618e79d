package ui.imagechooser;

/**
 * Keys of the options of an {@link OptionItem} and of its sheet.
 */
public final class OptionKeys {

  /** The <code>TableCellRenderer</code> of the item's table cell. */
  static final String TABLE_CELL_RENDERER = "OptionItem.TABLE_CELL_RENDERER";

  /** The <code>Component</code> a dialog is centred on with {@link WindowPosition#CENTER_ON_TABLE}. */
  public static final String DIALOG_ANCHOR = "OptionItem.DIALOG_ANCHOR";

  /** The {@link WindowPosition} of the item's dialog. */
  public static final String DIALOG_POSITION = "OptionItem.DIALOG_POSITION";

  private OptionKeys() {
  }

}
