package ui.imagechooser;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Properties by name; a change is reported to the listeners with this map as the event source.
 */
class PropertyMap {

  private final Map values = new HashMap();

  private final PropertyChangeSupport support = new PropertyChangeSupport(this);

  /** Stores the value and reports the change, if any, to the listeners of the name. */
  public void put(String name, Object value) {
    Object old = values.put(name, value);
    support.firePropertyChange(name, old, value);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener listener) {
    support.addPropertyChangeListener(name, listener);
  }

  public void removePropertyChangeListener(String name, PropertyChangeListener listener) {
    support.removePropertyChangeListener(name, listener);
  }

}
