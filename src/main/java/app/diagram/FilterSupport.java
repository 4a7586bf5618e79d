package app.diagram;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, per graph, the objects that filters of that graph leave out.
 */
public class FilterSupport {

    private final Map excluded = new HashMap();

    /** Leaves the object out of the filters of the graph. */
    public void exclude(Graph graph, Object o) {
        Set set = (Set) excluded.get(graph);
        if (set == null) {
            set = new HashSet();
            excluded.put(graph, set);
        }
        set.add(o);
    }

    /** A filter that rejects the objects left out of the filters of the graph. */
    public app.util.Filter createFilter(Graph graph) {
        return new GraphFilter(this, graph);
    }

    static boolean isExcluded(FilterSupport s, Object o, Graph graph) {
        Set set = (Set) s.excluded.get(graph);
        return set != null && set.contains(o);
    }
}
