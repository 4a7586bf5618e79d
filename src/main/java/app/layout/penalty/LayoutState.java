/*
 * Holds the routing state for one current cell. That state includes the graph, the context, a
 * per-state cache, and two growing node collections: path nodes, seeded from the grid cells of the
 * cell's source, and cell nodes, seeded from its target. Each collection pairs an ordered list
 * with a set, so entries are unique and membership checks are quick. The bounding rect of each
 * collection is computed lazily and thrown away whenever a node is added or the current cell
 * changes. The start and end times are simply stored for callers.
 */
package app.layout.penalty;

import app.layout.core.Layout;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LayoutState {

    private final LayoutGraph graph;
    private final RoutingContext context;
    /**
     * Equals the grid's width plus its height. For example, a 200 by 100 grid gives a margin of
     * 300.
     */
    private final double margin;
    private final LayoutCache cache;

    private NodeList source;
    private Node currentCell;
    private Set pathNodeSet;
    private Set cellNodeSet;
    private List pathNodes;
    private List cellNodes;
    private Rect pathBounds;
    private Rect cellBounds;

    private EdgeCost cellInfo;

    private long startTime;
    private long endTime;

    protected LayoutState(LayoutGraph graph, RoutingContext context) {
        this.graph = graph;
        this.context = context;

        app.geom.Rect bounds = context.getConfig().getGrid().getBounds();
        this.margin = bounds.getWidth() + bounds.getHeight();

        this.cache = new LayoutCache(context);
    }

    public LayoutGraph getGraph() {
        return this.graph;
    }

    public RoutingContext getContext() {
        return this.context;
    }

    public LayoutConfig getConfig() {
        return this.context.getConfig();
    }

    public Layout getLayout() {
        return this.context.getLayout();
    }

    public NodeCursor getSourceView() {
        return this.source.getCursor();
    }

    protected void setSource(NodeList list) {
        this.source = list;
    }

    public Node getCurrentCell() {
        return currentCell;
    }

    /**
     * Must be called before any path or cell accessor, since those lists are only created here. It
     * copies the grid's cell collections, so later additions never change the grid, and it
     * replaces the cost info with the one for the new cell.
     */
    protected void setCurrentCell(Node cell) {
        this.currentCell = cell;
        this.pathNodes = new ArrayList(this.context.getConfig().getGrid().getCells(cell.getSource()));
        this.pathNodeSet = new HashSet(this.pathNodes);
        this.pathBounds = null;

        this.cellNodes = new ArrayList(this.context.getConfig().getGrid().getCells(cell.getTarget()));
        this.cellNodeSet = new HashSet(this.cellNodes);
        this.cellBounds = null;

        this.cellInfo = this.context.getConfig().getCost(cell);
    }

    public EdgeCost getCellInfo() {
        return cellInfo;
    }

    public int getPathSize() {
        return this.pathNodes.size();
    }

    /**
     * Nodes that are already present are ignored, so the order of first insertion is kept and
     * index 0 stays the first seeded grid cell. Cached bounds are cleared only when the list
     * actually grows.
     */
    public void addPathNode(Rect node) {
        if (this.pathNodeSet.add(node)) {
            this.pathNodes.add(node);
            this.pathBounds = null;
        }
    }

    public Rect getPathNode(int idx) {
        return (Rect)this.pathNodes.get(idx);
    }

    public boolean pathContains(Rect node) {
        return this.pathNodeSet.contains(node);
    }

    /**
     * Recomputed only after a change. Callers holding an older rect do not see nodes added later.
     */
    public Rect getPathBounds() {
        if (this.pathBounds == null) {
            this.pathBounds = computeBounds(this.pathNodes);
        }

        return this.pathBounds;
    }

    public int getCellNodeCount() {
        return this.cellNodes.size();
    }

    public void addCellNode(Rect node) {
        if (this.cellNodeSet.add(node)) {
            this.cellNodes.add(node);
            this.cellBounds = null;
        }
    }

    public Rect getCellNode(int idx) {
        return (Rect)this.cellNodes.get(idx);
    }

    public boolean cellContains(Rect node) {
        return this.cellNodeSet.contains(node);
    }

    public Rect getCellBounds() {
        if (this.cellBounds == null) {
            this.cellBounds = computeBounds(this.cellNodes);
        }

        return this.cellBounds;
    }

    /**
     * Takes the union of the node extents. For nodes spanning x 0 to 10 and x 5 to 20, it gives
     * x=0 and width=20. For an empty list, the minimum corner stays at Double.MAX_VALUE and the
     * size comes out negative.
     */
    private Rect computeBounds(List nodes) {
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        for (Iterator i = nodes.iterator(); i.hasNext(); ) {
            Rect node = (Rect)i.next();

            minX = Math.min(minX, node.getMinX());
            maxX = Math.max(maxX, node.getMaxX());
            minY = Math.min(minY, node.getMinY());
            maxY = Math.max(maxY, node.getMaxY());
        }

        return new Rect(minX, minY, maxX - minX, maxY - minY, null);
    }

    double getMargin() {
        return this.margin;
    }

    public LayoutCache getCache() {
        return cache;
    }

    void setStartTime(long time) {
        this.startTime = time;
    }

    long getStartTime() {
        return this.startTime;
    }

    void setEndTime(long time) {
        this.endTime = time;
    }

    long getEndTime() {
        return this.endTime;
    }

}
