package ui.imagechooser;

/**
 * Names of the properties of a {@link PropertyItem}.
 */
class PropertyNames {

  /** The <code>ListCellRenderer</code> of the item's view. */
  static final String LIST_CELL_RENDERER = "listCellRenderer";

  private PropertyNames() {
  }

}
