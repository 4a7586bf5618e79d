package ui.imagechooser;

/**
 * A condition on an item, e.g. whether it is set or editable.
 */
interface ItemCondition {

  public boolean test(Item item);

}
