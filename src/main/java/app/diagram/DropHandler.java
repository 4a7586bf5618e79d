package app.diagram;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

/**
 * Reads the item that a drag carries in one data flavor and accepts only drags that carry it.
 */
public class DropHandler {

    private final DataFlavor flavor;

    public DropHandler(DataFlavor flavor) {
        this.flavor = flavor;
    }

    /** The dragged item, or null when the drag carries none. */
    public Object getRealizer(DropTargetDragEvent e) {
        return read(e.getTransferable());
    }

    /** The dropped item, or null when the drop carries none. */
    public Object getRealizer(DropTargetDropEvent e) {
        return read(e.getTransferable());
    }

    public boolean acceptDrag(DropTargetDragEvent e) {
        return e.isDataFlavorSupported(flavor);
    }

    public boolean acceptDrop(DropTargetDropEvent e) {
        return e.isDataFlavorSupported(flavor);
    }

    private Object read(Transferable t) {
        if (t == null || !t.isDataFlavorSupported(flavor)) {
            return null;
        }
        try {
            return t.getTransferData(flavor);
        } catch (UnsupportedFlavorException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }
    }
}
