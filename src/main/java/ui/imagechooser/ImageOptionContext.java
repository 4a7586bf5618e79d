package ui.imagechooser;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Liefert Schaltflächen, Texte und Aktionen für die Bildauswahl,
 * z.B. die Beschriftungen der Menüeinträge.
 */
public interface ImageOptionContext {

  public JButton createButton(String listenerKey);
  
  /**
   * ImageOptionMenu treats a returned key as untranslated for the browse and "no image" labels.
   */
  public String getText(String languageKey);
  
  public Action createAction(String languageKey); 
  
}
