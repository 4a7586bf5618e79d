package app.treeview;

/**
 * Told of the changes of a {@link GraphModel}'s hierarchy.
 */
public interface GraphChangeListener {

    void handleEvent(GraphChange change);
}
