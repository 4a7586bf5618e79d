package app.diagram.treeview;

import app.diagram.CanvasItem;

/**
 * The item of a group node, shown open or closed as a folder.
 */
public class GroupRealizer extends CanvasItem {

    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
