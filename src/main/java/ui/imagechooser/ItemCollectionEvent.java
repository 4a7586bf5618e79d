package ui.imagechooser;

import java.util.EventObject;

/**
 * Tells that an item was added to or removed from the collection that is the source of the event;
 * the item itself is not kept.
 */
class ItemCollectionEvent extends EventObject {

  ItemCollectionEvent(Object source, Item item) {
    super(source);
  }

}
