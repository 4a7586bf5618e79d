package ui.imagechooser;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

/**
 * A form of option items: its component, its options by key and its property table.
 */
class OptionSheet {

  private final Component component;

  private final PropertyTable propertyTable;

  private final Map optionMap = new HashMap();

  OptionSheet(Component component, PropertyTable propertyTable) {
    this.component = component;
    this.propertyTable = propertyTable;
  }

  public Component getComponent() {
    return component;
  }

  public Map getOptionMap() {
    return optionMap;
  }

  public PropertyTable getPropertyTable() {
    return propertyTable;
  }

}
