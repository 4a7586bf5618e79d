package ui.imagechooser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named table of options and texts by key, entered in groups. The shared instance holds the
 * default texts of the option UI.
 */
public class PropertyTable {

  private static PropertyTable instance;

  private final String name;

  /** The values by key, in the order they were entered. */
  private final Map values = new LinkedHashMap();

  /** The group that new entries belong to. */
  private String group;

  public PropertyTable(String name) {
    this.name = name;
  }

  /** @return the shared table with the default texts. */
  public static synchronized PropertyTable getInstance() {
    if (instance == null) {
      instance = new PropertyTable("DEFAULT");
      instance.put("IMAGE_OPTION_ITEM.BROWSE", "Browse...");
      instance.put("IMAGE_OPTION_ITEM.NO_IMAGE", "No Image");
    }
    return instance;
  }

  /** Starts a group; the entries put next belong to it. */
  public void addGroup(String group) {
    this.group = group;
  }

  public void put(String key, Object value) {
    values.put(key, value);
  }

  /** @return the value stored under the key or <code>null</code>. */
  public Object getOption(String key) {
    return values.get(key);
  }

  /** @return <code>true</code> only if <code>Boolean.TRUE</code> is stored under the key. */
  public boolean getBoolean(String key) {
    return Boolean.TRUE.equals(values.get(key));
  }

  /** @return the text stored under the key, or the key itself if there is none. */
  public String getString(String key) {
    Object value = values.get(key);
    if (value instanceof String) {
      return (String) value;
    }
    return key;
  }

}
