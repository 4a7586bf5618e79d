package ui.imagechooser;

import javax.swing.JPopupMenu;

/**
 * Informed by the {@link ImageOptionMenu} when an image was chosen or the choice was cancelled.
 */
interface IconChoiceListener {

  /**
   * @param menu the menu that showed the choice, or <code>null</code>.
   * @param value the chosen image or the "no image" value.
   */
  public void chooseValue(JPopupMenu menu, Object value);

  public void cancelChoice();

}
