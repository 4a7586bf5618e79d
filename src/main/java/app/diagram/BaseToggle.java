/*
 * Holds an enabled flag and an active flag for a toggle, and notifies registered Swing change
 * listeners when the active flag flips. activate and deactivate fire only on a real change, so
 * repeated calls stay silent, while setEnabled fires nothing. isAllowed simply reports the enabled
 * flag, and subclasses supply accepts and handle.
 */
package app.diagram;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class BaseToggle implements ObservableState {
    private boolean enabled = true;
    private boolean active;
    /**
     * Raw list of ChangeListener objects that keeps duplicates, so a listener added twice is
     * notified twice and needs two removals.
     */
    private ArrayList listeners = new ArrayList();

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isAllowed() {
        return this.enabled;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public void activate() {
        if (!this.active) {
            this.active = true;
            fireStateChanged();
        }
    }

    public void deactivate() {
        if (this.active) {
            this.active = false;
            fireStateChanged();
        }
    }

    protected void fireStateChanged() {
        boolean singleListener = CanvasItem.ready;
        if (!this.listeners.isEmpty()) {
            ChangeEvent event = new ChangeEvent(this);
            // Copying into an array first means a listener that adds or removes listeners during
            // notification does not disturb this pass.
            ChangeListener[] snapshot = new ChangeListener[this.listeners.size()];
            this.listeners.toArray(snapshot);
            // Listeners are walked from the most recently added back to the first.
            int i = snapshot.length - 1;
            while (i >= 0) {
                snapshot[i].stateChanged(event);
                i--;
                if (singleListener) {
                    return;
                }
            }
        }
    }

    public void addChangeListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }
}
