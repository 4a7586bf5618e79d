package ui.imagechooser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class WeakListenerList {

  private List dependents;
  private List listeners;
  private Object source;

  public WeakListenerList(Object source) {
    this(source, 0);
  }

  public WeakListenerList(Object source, int capacity) {
    // The capacity applies only to the item list.
    this.dependents = new ArrayList(capacity);
    this.listeners = new ArrayList();
    this.source = source;
  }

  /**
   * Fügt das Item schwach referenziert hinzu, sofern es noch nicht enthalten ist,
   * und informiert dann die Listener.
   * 
   * @param item das Item, das hinzugefügt werden soll
   * @return der übergebene item.
   */
  public Item addItem(Item item) {
    if (item == null)
      return item;
    // Identity check. A duplicate is returned unchanged and fires no event.
    for (Iterator iter = dependents.iterator(); iter.hasNext();) {
      if (item == ((WeakReference) iter.next()).get()) {
        return item;
      }
    }
    dependents.add(new WeakReference(item));
    fireAdded(item);
    return item;
  }

  /**
   * Entfernt das Item und informiert die Listener.
   * 
   * @param item das item, welches entfernt werden soll
   */
  public void removeItem(Item item) {
    if (item == null)
      return;
    // Cleared references found while searching are not removed here.
    for (Iterator iter = dependents.iterator(); iter.hasNext();) {
      if (item == ((WeakReference) iter.next()).get()) {
        iter.remove();
        fireRemoved(item);
        return;
      }
    }
  }

  /**
   * Liefert alle noch erreichbaren Items; bereits freigegebene Einträge werden dabei entfernt.
   * 
   * @return eine Liste aller in dieser Liste enthaltenen gültigen items.
   */
  public List getItems() {
    List items = new ArrayList(dependents.size());
    for (Iterator iter = dependents.iterator(); iter.hasNext();) {
      Object o = ((WeakReference) iter.next()).get();
      // Collected items are removed from the list while collecting the live ones.
      if (o == null) {
        iter.remove();
        continue;
      }
      items.add(o);
    } 
    return items;
  }

  /**
   * Fügt einen Listener hinzu, der über hinzugefügte und entfernte Items informiert wird.
   * 
   * @param listener der hinzuzufügende Listener
   */
  public void addItemListener(ItemCollectionListener listener) {
    listeners.add(listener);
  }

  /**
   * Entfernt einen Listener.
   * 
   * @param listener der zu entfernende Listener
   */
  public void removeItemListener(ItemCollectionListener listener) {
    listeners.remove(listener);
  }

  /**
   * Führt die angegebene Aktion für alle noch erreichbaren Items in der Reihenfolge dieser Liste aus.
   * Bereits freigegebene Einträge werden vorher entfernt.
   * 
   * @param action die Aktion, die für jedes Element ausgeführt werden soll.
   */
  void forEachItem(ItemAction action) {
    // Taking a snapshot first lets the action add or remove items without breaking the iteration.
    List items = new ArrayList(dependents.size());
    for (Iterator iter = dependents.iterator(); iter.hasNext();) {
      Item item = (Item) ((WeakReference) iter.next()).get();
      if (item == null) {
        iter.remove();
        continue;
      }
      items.add(item);
    }
    for (int i = 0; i < items.size(); i++) {
      Item item = (Item) items.get(i);
      action.perform(item);
    }
  }

  /**
   * Informiert alle Listener über ein hinzugefügtes Item.
   * 
   * @param item das hinzugefügte Item.
   */
  private void fireAdded(Item item) {
    if (!listeners.isEmpty()) {
      // The listener array is a copy, so listeners may remove themselves during notification.
      ItemCollectionListener[] copy = new ItemCollectionListener [listeners.size()];
      listeners.toArray(copy);
      ItemCollectionEvent event = new ItemCollectionEvent(source, item);
      for (int i = 0; i < copy.length; i++) {
        copy[i].itemAdded(event);
      }
    }
  }

  /**
   * Informiert alle Listener über ein entferntes Item.
   * 
   * @param item das entfernte Item.
   */
  private void fireRemoved(Item item) {
    if (!listeners.isEmpty()) {
      ItemCollectionListener[] copy = new ItemCollectionListener [listeners.size()];
      listeners.toArray(copy);
      ItemCollectionEvent event = new ItemCollectionEvent(source, item);
      for (int i = 0; i < copy.length; i++) {
        copy[i].itemRemoved(event);
      }
    }
  }

}
