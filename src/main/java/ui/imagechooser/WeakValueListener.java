package ui.imagechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

final class WeakValueListener 
  implements PropertyChangeListener {

  private final WeakReference valueRef;
  private final WeakReference itemRef;
  private final ItemCondition mapper;
  private final boolean inverted;

  public WeakValueListener(Item item, StateHolder value
      , ItemCondition mapper, boolean inverted) {
    this.itemRef = new WeakReference(item);
    this.valueRef = new WeakReference(value);
    this.mapper = mapper;
    this.inverted = inverted;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    StateHolder targetValue = 
      (StateHolder) valueRef.get();
    // Once the state holder is collected, the listener removes itself from the "value" property of
    // a PropertyMap source.
    if (targetValue == null) {
      Object source = evt.getSource();
      if (source instanceof PropertyMap) {
        PropertyMap boundsMap = (PropertyMap) source;
        boundsMap.removePropertyChangeListener("value", this);
      }
      return;
    }
    Item item =(Item)itemRef.get();
    // If only the item is collected, the listener stays registered and does nothing.
    if (item != null) {
      apply(item, targetValue);
    }
  }
  
  public void apply(Item item, StateHolder targetValue) {
    boolean value = mapper.test(item);
    // Stores the condition result, negated when inverted.
    targetValue.setState(inverted ? !value : value);
  }
  
}
