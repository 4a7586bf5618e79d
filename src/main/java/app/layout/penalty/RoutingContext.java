/*
 * Bundles the graph, layout and config for one routing run. It measures the remaining time budget
 * from a start time that package code sets, and keeps a per-node NodeInfo map. The map is built
 * lazily on the first getInfo or getGroup call.
 */
package app.layout.penalty;

import app.layout.LayoutGraph;
import app.layout.core.Layout;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeMap;
import app.util.MapFactory;

public class RoutingContext {
    private final LayoutGraph graph;
    private final Layout layout;
    private final LayoutConfig config;
    private NodeMap nodeMap;
    private long startTime;


    public RoutingContext(LayoutGraph p_graph, Layout p_layout, LayoutConfig p_config) {
        graph = p_graph;
        layout = p_layout;
        config = p_config;
    }


    public LayoutGraph getGraph() {
        return graph;
    }


    public Layout getLayout() {
        return layout;
    }


    public LayoutConfig getConfig() {
        return config;
    }


    void setStartTime(long p_time) {
        startTime = p_time;
    }


    /**
     * Example: a 5000 ms limit with a start 1200 ms ago gives 3800, and once the limit is passed
     * the result stays 0. If setStartTime was never called, startTime is 0, so the elapsed time is
     * the whole clock value and the result is 0.
     */
    public long getRemainingTime() {
        long elapsed = System.currentTimeMillis() - startTime;
        return Math.max(0L, config.getTimeLimit() - elapsed);
    }


    NodeInfo getInfo(Node p_node) {
        return (NodeInfo) getNodeMap().get(p_node);
    }


    /**
     * The edges that the route of the given edge keeps apart from. Like getInfo, only for edges
     * present when the per-node map was built.
     */
    EdgeSet getGroup(Node p_edge) {
        return getInfo(p_edge).getGroup();
    }


    /**
     * Filled once from every node the graph's cursor yields at first use and never rebuilt, so
     * nodes added later have no entry.
     */
    private NodeMap getNodeMap() {
        if (nodeMap == null) {
            nodeMap = MapFactory.newMap();
            NodeCursor nc = graph.getNodes();
            while (nc.hasNext()) {
                Node n = nc.current();
                nodeMap.put(n, new NodeInfo(n));
                nc.advance();
            }
        }
        return nodeMap;
    }
}
