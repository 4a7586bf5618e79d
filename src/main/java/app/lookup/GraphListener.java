package app.lookup;

/**
 * Told of every change that a {@link NodeGroup} makes to its vertices.
 */
public interface GraphListener {

    void onGraphEvent(GraphEvent event);
}
