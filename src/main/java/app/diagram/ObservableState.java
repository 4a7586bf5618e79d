/*
 * Contract for a switchable toggle, observed by Swing change listeners, that can accept and handle
 * layout items.
 */
package app.diagram;

import javax.swing.event.ChangeListener;

public interface ObservableState {
    boolean isAllowed();

    void addChangeListener(ChangeListener changeListener);

    boolean accepts(LayoutItem layoutItem);

    void handle(LayoutItem layoutItem);

    void deactivate();

    void activate();

    void removeChangeListener(ChangeListener changeListener);

    boolean isActive();
}
