/*
 * Registers on the target's property map for one property name and passes each event to apply only
 * while the target is still reachable.
 */
package ui.imagechooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

/**
 * Hält sein Ziel nur schwach referenziert und meldet sich ab, sobald das Ziel freigegeben wurde.
 */
abstract class WeakPropertyListener
    implements PropertyChangeListener {

  private final WeakReference targetRef;
  private final String propertyName;
  
  WeakPropertyListener(String propertyName, PropertyItem target) {
    this.propertyName = propertyName;
    targetRef = new WeakReference(target);
    target.properties.addPropertyChangeListener(propertyName, this);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    PropertyItem target = (PropertyItem) targetRef.get();
    // The target is gone, so the listener removes itself from the PropertyMap that fired; if the
    // source is not a PropertyMap, it stays registered.
    if (target == null) {
      Object source = evt.getSource();
      if (source instanceof PropertyMap) {
        PropertyMap map = (PropertyMap) source;
        map.removePropertyChangeListener(propertyName, this);
      }
      return;
    }
    apply(target, evt);
  }

  abstract void apply(PropertyItem target, PropertyChangeEvent evt);
  
}
