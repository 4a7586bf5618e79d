/*
 * Callback pair notified when a path is added or removed.
 */
package app.layout.penalty;

public interface PathListener {
    void onAdded(PathEvent paramPathEvent);
    
    void onRemoved(PathEvent paramPathEvent);
}
