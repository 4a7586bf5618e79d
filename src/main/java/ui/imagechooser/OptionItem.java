package ui.imagechooser;

import java.util.HashMap;
import java.util.Map;

/**
 * An entry of an option sheet with its options by key, e.g. the renderer or the dialog position.
 */
class OptionItem implements Item {

  private final Map options = new HashMap();

  /** @return the option stored under the key or <code>null</code>. */
  public Object getOption(String key) {
    return options.get(key);
  }

  public void setOption(String key, Object value) {
    options.put(key, value);
  }

}
