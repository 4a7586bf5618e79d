/*
 * Sets a new list cell renderer on the target's view whenever the list-cell-renderer property
 * changes; it skips values that are not a ListCellRenderer and targets without a view.
 */
package ui.imagechooser;

import java.beans.PropertyChangeEvent;

import javax.swing.ListCellRenderer;

final class ListRendererPropertyListener 
   extends WeakPropertyListener {
  
  public ListRendererPropertyListener(PropertyItem target) {
    super(PropertyNames.LIST_CELL_RENDERER, target);
  }

  void apply(PropertyItem target, PropertyChangeEvent evt) {
    if (target.hasView()) {
      ItemView view = 
        (ItemView) target.getView();
      Object value = evt.getNewValue();
      if (value instanceof ListCellRenderer) {
        ListCellRenderer renderer
            = (ListCellRenderer)value;
        view.setCellRenderer(renderer);
      }
    }
  }
}
