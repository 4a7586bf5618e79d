package ui.imagechooser;

/**
 * An entry of an option sheet: the common type of the items held and observed by this package.
 */
interface Item {

}
