package ui.imagechooser;

/**
 * Informed when an item is added to or removed from a {@link WeakListenerList}.
 */
interface ItemCollectionListener {

  public void itemAdded(ItemCollectionEvent e);

  public void itemRemoved(ItemCollectionEvent e);

}
