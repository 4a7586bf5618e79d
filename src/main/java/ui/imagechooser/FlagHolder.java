package ui.imagechooser;

/**
 * Hält einen veränderbaren <code>true</code>/<code>false</code> Wert,
 * z.B. für Inner Klassen, die keine veränderbaren lokalen Variablen nutzen können.
 * Der Anfangswert ist <code>true</code>.
 */
class FlagHolder {

  /**
   * Starts as true and changes only through setValue.
   */
  private boolean value = true;
 
  public FlagHolder() {}
  
  public boolean getValue() {
    return value;
  }
 
  public void setValue(boolean value) {
    this.value = value;
  }
  
}
