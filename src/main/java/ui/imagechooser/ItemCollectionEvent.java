package ui.imagechooser;

import java.util.EventObject;

/**
 * Tells which item was added to or removed from the collection that is the source of the event.
 */
class ItemCollectionEvent extends EventObject {

  private final Item item;

  ItemCollectionEvent(Object source, Item item) {
    super(source);
    this.item = item;
  }

  /** @return the added or removed item. */
  public Item getItem() {
    return item;
  }

}
