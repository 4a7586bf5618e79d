/*
 * Tests small helpers of the image chooser: a file filter, a tokenizer that keeps delimiters, a
 * listener list that holds its items weakly, and listeners that are dropped once their target is
 * gone. It also covers an input panel's empty state and selection that follows the mouse. Objects
 * that should become collectable are watched through WeakReference and the collect helper.
 */
package ui.imagechooser;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.junit.Test;

public class ListenersTest {

  private static class TestItem implements Item {
  }

  /** Runs the collector until the reference is cleared. */
  private static void collect(WeakReference ref) throws InterruptedException {
    // System.gc is only a request, so the loop retries up to 100 times with 10 ms pauses and stops
    // as soon as the reference clears.
    for (int i = 0; i < 100 && ref.get() != null; i++) {
      System.gc();
      Thread.sleep(10);
    }
    assertNull("collected", ref.get());
  }

  @Test
  public void iconFileFilterAcceptsImageExtensionsAndDirectories() {
    IconFileFilter filter = new IconFileFilter();
    // The extension match ignores case, and directories are accepted; the temp directory is one
    // that exists.
    assertTrue(filter.accept(new File("Foto.JPG")));
    assertTrue(filter.accept(new File("a.tif")));
    assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
    assertFalse(filter.accept(new File("a.svg")));
    // "png" has no dot and so no extension.
    assertFalse(filter.accept(new File("png")));
    assertEquals("jpg", IconFileFilter.getExtension(new File("Foto.JPG")));
    // Only the part after the last dot counts.
    assertEquals("gz", IconFileFilter.getExtension(new File("a.tar.gz")));
    // A name that starts or ends with the only dot yields null.
    assertNull(IconFileFilter.getExtension(new File(".png")));
    assertNull(IconFileFilter.getExtension(new File("a.")));
  }

  @Test
  public void htmlTokenizerReturnsDelimitersAsTokens() {
    // Angle brackets, spaces, the equals sign and quotes each come back as separate tokens between
    // the words.
    HtmlTokenizer t = new HtmlTokenizer("<a href=\"x\">");
    List tokens = new ArrayList();
    while (t.hasMoreTokens()) {
      tokens.add(t.nextToken());
    }
    assertEquals(Arrays.asList("<", "a", " ", "href", "=", "\"", "x", "\"", ">"), tokens);
  }

  @Test
  public void weakListenerListReportsChangesOnceAndDropsCollectedItems() throws Exception {
    final List events = new ArrayList();
    WeakListenerList list = new WeakListenerList("source");
    list.addItemListener(new ItemCollectionListener() {
      public void itemAdded(ItemCollectionEvent e) {
        events.add("+" + e.getSource());
      }

      public void itemRemoved(ItemCollectionEvent e) {
        events.add("-" + e.getSource());
      }
    });
    Item kept = new TestItem();
    list.addItem(kept);
    // Adding kept a second time reports nothing, and removing an item that was never added reports
    // nothing; the four expected events are kept, gone added, gone removed, and the last item.
    list.addItem(kept);
    list.removeItem(new TestItem());
    Item gone = new TestItem();
    list.addItem(gone);
    list.removeItem(gone);
    list.addItem(new TestItem());
    // Every event carries the source string given to the constructor.
    assertEquals(Arrays.asList("+source", "+source", "-source", "+source"), events);
    // Index 1 is the item from the last add, which the test does not hold; once it is collected,
    // getItems and forEachItem show only kept.
    collect(new WeakReference(list.getItems().get(1)));
    assertEquals(Arrays.asList(kept), list.getItems());
    final List seen = new ArrayList();
    list.forEachItem(item -> seen.add(item));
    assertEquals(Arrays.asList(kept), seen);
  }

  @Test
  public void rendererPropertyReachesTheViewAndTheListenerGoesWithItsTarget() throws Exception {
    PropertyItem item = new PropertyItem();
    ItemView view = new ItemView();
    item.setView(view);
    // Only a weak reference is kept here, so the listener must stay reachable through its
    // registration while the item lives.
    WeakReference listener = new WeakReference(new ListRendererPropertyListener(item));
    ListCellRenderer renderer = new DefaultListCellRenderer();
    item.properties.put(PropertyNames.LIST_CELL_RENDERER, renderer);
    assertSame(renderer, view.getCellRenderer());
    // A value that is not a renderer is ignored, and the view keeps the previous renderer.
    item.properties.put(PropertyNames.LIST_CELL_RENDERER, "no renderer");
    assertSame(renderer, view.getCellRenderer());

    PropertyMap map = item.properties;
    WeakReference target = new WeakReference(item);
    item = null;
    collect(target);
    // After the item is collected, one more change on the map is expected to leave the listener
    // collectable.
    map.put(PropertyNames.LIST_CELL_RENDERER, null);
    collect(listener);
  }

  @Test
  public void valueListenerSetsTheConditionAndGoesWithItsHolder() throws Exception {
    final boolean[] state = new boolean[1];
    // The holder writes each condition it is given into state[0].
    StateHolder holder = s -> state[0] = s;
    Item item = new TestItem();
    PropertyMap map = new PropertyMap();
    // The condition holds for item, so a change sets state to true.
    map.addPropertyChangeListener("value", new WeakValueListener(item, holder, i -> i == item, false));
    map.put("value", "a");
    assertTrue(state[0]);
    WeakValueListener inverted = new WeakValueListener(item, holder, i -> i == item, true);
    // With the last argument true, the same condition is applied inverted and sets false.
    inverted.apply(item, holder);
    assertFalse(state[0]);

    WeakReference listener = new WeakReference(new WeakValueListener(item, holder, i -> true, false));
    // The cast takes the listener straight from the weak reference, so the map's registration is
    // its only strong holder.
    map.addPropertyChangeListener("value", (WeakValueListener) listener.get());
    WeakReference held = new WeakReference(holder);
    holder = null;
    collect(held);
    // Once the holder is collected, this change is expected to let the listener go as well.
    map.put("value", "b");
    collect(listener);
  }

  @Test
  public void typingClearsTheEmptyStateForGood() {
    TextInputPanel panel = new TextInputPanel();
    assertTrue(panel.isEmpty());
    panel.textField.setText("x");
    assertFalse(panel.isEmpty());
    // Clearing the text does not bring back the empty state.
    panel.textField.setText("");
    assertFalse(panel.isEmpty());
  }

  @Test
  public void selectionFollowsThePointer() {
    JList list = new JList(new Object[] {"a", "b", "c"});
    // With 10-pixel rows, y 15 lies in row 1; y 500 lies below the last row, and JList maps it to
    // the nearest index, 2.
    list.setFixedCellHeight(10);
    list.setSize(50, 30);
    ListMouseMotionListener l = new ListMouseMotionListener(null, list);
    l.mouseMoved(new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, 5, 15, 0, false));
    assertEquals(1, list.getSelectedIndex());
    l.mouseMoved(new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, 5, 500, 0, false));
    assertEquals(2, list.getSelectedIndex());
  }
}
