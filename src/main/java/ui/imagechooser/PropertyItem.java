package ui.imagechooser;

/**
 * An item with observable properties and, once shown, a view.
 */
class PropertyItem implements Item {

  /** The properties of this item. */
  final PropertyMap properties = new PropertyMap();

  private Object view;

  public boolean hasView() {
    return view != null;
  }

  public Object getView() {
    return view;
  }

  public void setView(Object view) {
    this.view = view;
  }

}
