package ui.imagechooser;

/**
 * The view of an option item in an option sheet; handles the actions of its entries.
 */
class OptionItemView {

  /** Handles the action of an entry of the view for the item, e.g. its "browse" button. */
  static void itemActionPerformed(OptionItemView view, IconOptionItem item) {
    throw new UnsupportedOperationException("to do: option ui");
  }

}
