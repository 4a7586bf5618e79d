/*
 * Filter accepting any object that the owning FilterSupport does not report as excluded for this
 * graph.
 */
package app.diagram;

class GraphFilter implements app.util.Filter {

	private final FilterSupport owner;
	private final Graph graph;

	GraphFilter(FilterSupport owner, Graph graph) {
		this.owner = owner;
		this.graph = graph;
	}
	
	@Override
	public boolean accept(Object user) {
		return !FilterSupport.isExcluded(owner, user, graph);
	}
	
}
