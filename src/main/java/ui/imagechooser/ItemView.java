package ui.imagechooser;

import javax.swing.JList;

/**
 * The list that shows the values of a {@link PropertyItem}, drawn by its list cell renderer.
 */
class ItemView extends JList {

}
