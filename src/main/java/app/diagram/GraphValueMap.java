/*
 * Maps a Node key to one shared ItemAccessor that is retargeted at that node; any other key,
 * including null, gives null. Because the accessor is reused, a value returned by get reflects the
 * latest key and must be read before the next call.
 */
package app.diagram;

import app.lookup.DataProvider;
import app.lookup.Node;

public class GraphValueMap extends app.util.DataMapAdapter implements DataProvider {

    /**
     * @throws NullPointerException If <code>graph</code> is <code>null</code>
     */
    public GraphValueMap(Graph graph, boolean enableParent) {
        this(graph, true, enableParent);
    }

    /**
     * @throws NullPointerException If <code>graph</code> is <code>null</code>
     */
    public GraphValueMap(Graph graph, boolean enableChild, boolean enableParent) {
        if (graph == null) {
            throw new NullPointerException();
        }
        this.delegate = new ItemAccessor(
                graph, enableChild, enableParent);
    }
    
    private ItemAccessor delegate;
    
    @Override
    public Object get(Object node) {
        if (!(node instanceof Node)) {
            return null;
        }
        delegate.item = (Node)node;
        return delegate;
    }
    
}
