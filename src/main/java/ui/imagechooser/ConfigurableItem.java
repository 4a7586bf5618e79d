/*
 * Extends Item with queries for enabled, visible, editable, value text and properties.
 */
package ui.imagechooser;

interface ConfigurableItem extends Item {

  public boolean isEnabled();

  public boolean isVisible();

  public boolean isEditable();

  public String getValueText();
  
  public Object getProperty(String propertyPath);
  
}
