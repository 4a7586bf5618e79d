package ui.imagechooser;

/**
 * Receives a <code>true</code>/<code>false</code> state, e.g. the enabled state derived from an item.
 */
interface StateHolder {

  public void setState(boolean state);

}
