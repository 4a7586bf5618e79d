/*
 * Writes the result of a condition on an item into a state holder on every property change,
 * optionally inverted; both item and holder are held only weakly.
 */
package ui.imagechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

final class WeakValueListener 
  implements PropertyChangeListener {

  private final WeakReference holderRef;
  private final WeakReference itemRef;
  private final ItemCondition condition;
  private final boolean inverted;

  public WeakValueListener(Item item, StateHolder holder
      , ItemCondition condition, boolean inverted) {
    this.itemRef = new WeakReference(item);
    this.holderRef = new WeakReference(holder);
    this.condition = condition;
    this.inverted = inverted;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    StateHolder holder = 
      (StateHolder) holderRef.get();
    // Once the holder is collected, the listener removes itself for the "value" property from the
    // firing PropertyMap.
    if (holder == null) {
      Object source = evt.getSource();
      if (source instanceof PropertyMap) {
        PropertyMap map = (PropertyMap) source;
        map.removePropertyChangeListener("value", this);
      }
      return;
    }
    Item item =(Item)itemRef.get();
    // If only the item is collected, the event is ignored but the listener stays registered.
    if (item != null) {
      apply(item, holder);
    }
  }
  
  public void apply(Item item, StateHolder holder) {
    boolean value = condition.test(item);
    // Example: a condition that yields true with inverted set stores false.
    holder.setState(inverted ? !value : value);
  }
  
}
