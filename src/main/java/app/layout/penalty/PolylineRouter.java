/*
 * Groups nodes that share a primary value at their source, or a secondary value at their target,
 * and keeps each group's segments together while routing. It acts only when the graph carries
 * primary or secondary data. In that case setContext runs initGroups, which builds the groups,
 * saves six graph data providers and the cost provider, and installs replacements; reset undoes
 * all of it through restoreData. During routing, onStateAdded prices and seeds each group, and
 * onStateSet tracks the current group and its caches. onStateRemoved swaps misplaced segments for
 * copies, and onStateCommitted puts the originals back and merges the group's segment lists.
 */
package app.layout.penalty;

import app.layout.LayoutGraph;
import app.layout.LayoutKeys;
import app.layout.PathUtil;
import app.layout.RouterKeys;
import app.lookup.DataMap;
import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.ItemList;
import app.lookup.Node;
import app.lookup.NodeCursor;
import app.lookup.NodeList;
import app.util.MapFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class PolylineRouter extends PenaltyBase {

	/**
	 * Maps each copy segment made by relocateGroup to the segment it stands in for.
	 */
	private final HashMap originalEdges = new HashMap();
	/**
	 * Maps a segment list to the copies that collectCandidates found in it; it is cleared together
	 * with originalEdges.
	 */
	private final HashMap groupedEdges = new HashMap();
	/**
	 * Set for nodes grouped through secondary data; initGroups unhooks these nodes and resets
	 * their paths.
	 */
	private DataMap selection;
	private EndGroup currentGroup;
	private EndGroup previousGroup;
	/**
	 * Decided once per context; while it is false, reset and every state hook do nothing.
	 */
	private boolean active;
	private DataProvider savedPrimaryMap, savedSecondaryMap, savedFirstEdgeData,
			savedSecondEdgeData, savedFirstLayoutData, savedSecondLayoutData, costMap;

	protected void setContext(RoutingContext context) {
		super.setContext(context);
		LayoutGraph graph = context.getGraph();

		active = graph.getData(LayoutKeys.PRIMARY_DATA) != null
				|| graph.getData(LayoutKeys.SECONDARY_DATA) != null;
		if (active)
			initGroups();
	}

	/**
	 * restoreData reads selection before the caches are cleared, so it relies on initGroups having
	 * run, which active guarantees.
	 */
	protected void reset() {
		if (active) {
			restoreData();
			clearCaches();
			previousGroup = null;
			currentGroup = null;
		}
		super.reset();
	}

	private void initGroups() {
		LayoutGraph graph = getContext().getGraph();
		DataProvider primaryMap = graph.getData(LayoutKeys.PRIMARY_DATA);
		DataProvider secondaryMap = graph.getData(LayoutKeys.SECONDARY_DATA);
		DataMap routeMap = MapFactory.createMap();
		HashMap uniqueGroups = new HashMap();
		graph.setData(Markers.ROUTE_KEY, routeMap);

		NodeList edgeList = new NodeList();
		NodeCursor nc = graph.nodeCursor();
		while (nc.valid()) {
			Node current = nc.current();
			EndGroup group = null;
			// Primary data is tried first. Secondary data is consulted only when the primary value
			// is missing or no other node at the same source holds it.
			if (primaryMap != null && primaryMap.get(current) != null) {
				Object data = primaryMap.get(current);
				// A value held by a single node forms no group, so that node gets no route-map
				// entry.
				group = hasSharedValue(current, data, primaryMap, true) ? new EndGroup(current.getSource(), data, false)
						: null;
			}
			if (group == null && secondaryMap != null
					&& secondaryMap.get(current) != null) {
				Object data = secondaryMap.get(current);
				group = hasSharedValue(current, data, secondaryMap, false) ? new EndGroup(current.getTarget(), data, true)
						: null;
				// Only nodes grouped by secondary data are collected for unhooking and selection.
				if (group != null)
					edgeList.add(current);
			}
			if (group != null) {
				// equal groups are merged into the first instance
				if (uniqueGroups.containsKey(group))
					group = (EndGroup) uniqueGroups.get(group);
				else
					uniqueGroups.put(group, group);
				EndGroup.getNodes(group).add(current);
				routeMap.put(current, group);
			}
			nc.next();
		}
		// Unhooking and path resets happen here, before the replacement providers are installed
		// below.
		selection = MapFactory.createMap();
		NodeCursor selectedCursor = edgeList.cursor();
		while (selectedCursor.valid()) {
			Node node = selectedCursor.current();
			graph.unhook(node);
			PathUtil.reset(graph.getPath(node));
			selection.setBool(node, true);
			selectedCursor.next();
		}
		// The current providers must be saved before the setData calls below overwrite them.
		// restoreData reinstates each one, or removes the key if nothing was saved.
		this.savedFirstEdgeData = graph.getData(LayoutKeys.FIRST_EDGE_DATA);
		this.savedSecondEdgeData = graph.getData(LayoutKeys.SECOND_EDGE_DATA);
		this.savedFirstLayoutData = graph.getData(RouterKeys.FIRST_LAYOUT_DATA);
		this.savedSecondLayoutData = graph.getData(RouterKeys.SECOND_LAYOUT_DATA);
		this.savedPrimaryMap = primaryMap;
		this.savedSecondaryMap = secondaryMap;
		graph.setData(LayoutKeys.FIRST_EDGE_DATA, new FirstEdgeDataListener(this));
		graph.setData(LayoutKeys.SECOND_EDGE_DATA, new SecondEdgeDataListener(this));
		graph.setData(RouterKeys.FIRST_LAYOUT_DATA, new FirstLayoutDataListener(this));
		graph.setData(RouterKeys.SECOND_LAYOUT_DATA, new SecondLayoutDataListener(this));
		graph.setData(LayoutKeys.PRIMARY_DATA, new PrimaryListener(this));
		graph.setData(LayoutKeys.SECONDARY_DATA, new SecondaryListener(this));
		// For a grouped node, the configured cost is wrapped in a SelectionCost that carries the
		// node's selection flag. Ungrouped nodes keep their configured cost.
		DataMap costs = MapFactory.createMap();
		NodeCursor costCursor = graph.nodeCursor();
		while (costCursor.valid()) {
			Node node = costCursor.current();
			EdgeCost costMapEntry = getContext().getConfig().getCost(node);
			if (routeMap.get(node) != null) {
				costs.put(node, new SelectionCost(this,
						costMapEntry, node, this.selection
								.getBool(node)));
			} else
				costs.put(node, costMapEntry);
			costCursor.next();
		}
		// The provider that was under this key before is kept in costMap, so onStateAdded reads
		// the costs in place before the wrapped map replaced them.
		this.costMap = graph.getData("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
		graph
				.setData(
						"y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY",
						costs);
	}

	// checks whether another element at the same end maps to the same value
	private static boolean hasSharedValue(Node node, Object value,
			DataProvider nodeMap, boolean isSourceNode) {
		NodeCursor nc = isSourceNode ? node.getSource().outNodes() : node
				.getTarget().inNodes();
		while (nc.valid()) {
			Node other = nc.current();
			// Values are compared with equals. Source ends scan the out-nodes of the source group,
			// and target ends scan the in-nodes of the target group.
			if (other != node && value.equals(nodeMap.get(other)))
				return true;
			nc.next();
		}
		return false;
	}

	/**
	 * Returns the graph to the data it held before initGroups: each saved provider goes back under
	 * its key, and a key with nothing saved is removed. Selected nodes are then unhooked and their
	 * paths reset again, the route map is dropped and selection is released, so each call needs a
	 * preceding initGroups.
	 */
	private void restoreData() {
		LayoutGraph graph = getContext().getGraph();

		if (this.savedFirstEdgeData != null) {
			graph.setData(LayoutKeys.FIRST_EDGE_DATA, this.savedFirstEdgeData);
			this.savedFirstEdgeData = null;
		} else
			graph.removeData(LayoutKeys.FIRST_EDGE_DATA);
		if (this.savedSecondEdgeData != null) {
			graph.setData(LayoutKeys.SECOND_EDGE_DATA, this.savedSecondEdgeData);
			this.savedSecondEdgeData = null;
		} else
			graph.removeData(LayoutKeys.SECOND_EDGE_DATA);
		if (this.savedFirstLayoutData != null) {
			graph.setData(RouterKeys.FIRST_LAYOUT_DATA, this.savedFirstLayoutData);
			this.savedFirstLayoutData = null;
		} else
			graph.removeData(RouterKeys.FIRST_LAYOUT_DATA);
		if (this.savedSecondLayoutData != null) {
			graph.setData(RouterKeys.SECOND_LAYOUT_DATA, this.savedSecondLayoutData);
			this.savedSecondLayoutData = null;
		} else
			graph.removeData(RouterKeys.SECOND_LAYOUT_DATA);
		if (this.savedPrimaryMap != null) {
			graph.setData(LayoutKeys.PRIMARY_DATA, this.savedPrimaryMap);
			this.savedPrimaryMap = null;
		} else
			graph.removeData(LayoutKeys.PRIMARY_DATA);
		if (this.savedSecondaryMap != null) {
			graph.setData(LayoutKeys.SECONDARY_DATA, this.savedSecondaryMap);
			this.savedSecondaryMap = null;
		} else
			graph.removeData(LayoutKeys.SECONDARY_DATA);
		if (this.costMap != null) {
			graph
					.setData(
							"y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY",
							this.costMap);
			this.costMap = null;
		} else
			graph
					.removeData("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
		NodeCursor nc = graph.nodeCursor();
		while (nc.valid()) {
			Node node = nc.current();
			if (selection.getBool(node)) {
				graph.unhook(node);
				PathUtil.reset(graph.getPath(node));
			}
			nc.next();
		}
		graph.removeData(Markers.ROUTE_KEY);
		selection = null;
	}

	/**
	 * For each distinct group among the state's source nodes, in first-seen order, the group cost
	 * is the largest per-node cost. A selected node contributes its first value and any other node
	 * its second, taken from costMap with the default as fallback. Example: a selected node with
	 * first 3 and an unselected node with second 5 give a cost of 5. Segments are then added from
	 * the cached route data of nodes that the config does not mark applicable, and the group is
	 * fixed.
	 */
	protected void onStateAdded(LayoutState state) {
		super.onStateAdded(state);

		if (!active)
			return;
		RoutingContext context = getContext();
		LayoutGraph graph = context.getGraph();
		DataProvider groupMap = graph.getData(Markers.ROUTE_KEY);
		if (groupMap != null) {
			HashSet set = new HashSet();
			ArrayList groups = new ArrayList(2);
			NodeCursor nc = state.getSourceView();
			while (nc.valid()) {
				// nodes without a group map to null
				EndGroup group = (EndGroup) groupMap.get(nc.current());
				if (group != null && set.add(group))
					groups.add(group);
				nc.next();
			}

			EdgeCost defaultCost = context.getConfig().getDefaultCost();
			for (Iterator it = groups.iterator(); it.hasNext();) {
				EndGroup group = (EndGroup) it.next();
				// Empty groups get neither a cost nor the fixed flag.
				if (EndGroup.isEmpty(group))
					continue;
				double cost = 0;
				for (int i = 0; i < EndGroup.getNodes(group).size(); i++) {
					Node node = (Node) EndGroup.getNodes(group).get(i);
					boolean selected = this.selection.getBool(node);
					EdgeCost edgeCost = defaultCost;
					if (this.costMap != null) {
						edgeCost = (EdgeCost) this.costMap.get(node);
						if (edgeCost == null)
							edgeCost = defaultCost;
					}
					cost = Math.max(cost,
							selected ? edgeCost.getFirst() : edgeCost.getSecond());
				}
				EndGroup.setCost(group, cost);
				for (int j = 0; j < EndGroup.getNodes(group).size(); j++) {
					Node node = (Node) EndGroup.getNodes(group).get(j);
					if (context.getConfig().isApplicable(node, graph))
						continue;
					RouteData routeData = state.getCache().get(
							node);
					if (routeData != null && routeData.segments != null) {
						ArrayList segments = routeData.segments.getSegments();
						for (int i = 0; i < segments.size(); i++) {
							Segment segment = (Segment) segments.get(i);
							// Segments whose cell lists the node's target group in its primary or
							// secondary list are left out of the group.
							if (!containsEdge(segment.getRect(), node
									.getTarget()))
								group.addSegment(segment);
						}
					}
				}
				EndGroup.setFixed(group, true);
			}
		}
	}

	/**
	 * Caches survive only when two consecutive states fall in equal groups. A state with no group,
	 * the first grouped state, or a change of group clears them.
	 */
	protected void onStateSet(LayoutState state) {
		super.onStateSet(state);

		if (!active)
			return;
		currentGroup = (EndGroup) getContext().getGraph().getData(
				Markers.ROUTE_KEY).get(state.getCurrentCell());

		if (currentGroup == null || previousGroup == null
				|| !(previousGroup.equals(currentGroup)))
			clearCaches();
		previousGroup = currentGroup;
	}

	private void clearCaches() {
		originalEdges.clear();
		groupedEdges.clear();
	}

	protected void onStateRemoved(LayoutState state) {
		if (!active || currentGroup == null)
			return;
		relocateGroup(state);
	}

	/**
	 * Works on the groups of the state's source nodes. Originals go back into the lists first,
	 * then take the copies' positions, and only then are the lists merged.
	 */
	protected void onStateCommitted(LayoutState state) {
		if (!active)
			return;
		List groups = collectGroups(state);
		reorderCrossings(groups);
		syncEdgeState(groups);
		mergeEdgeSegments(state, groups);
	}

	private List collectGroups(LayoutState state) {
		Set set = new HashSet();
		ArrayList groups = new ArrayList(2);
		DataProvider groupMap = getContext().getGraph()
				.getData(Markers.ROUTE_KEY);

		NodeCursor nodes = state.getSourceView();
		while (nodes.valid()) {
			Node node = nodes.current();
			if (groupMap != null && groupMap.get(node) != null
					&& set.add(groupMap.get(node)))
				groups.add(groupMap.get(node));
			nodes.next();
		}
		return groups;
	}

	/**
	 * For every copy recorded against a node's segment list, the original is put back at the
	 * copy's index and the next segment is relinked to it, so the chain no longer points at the
	 * copy.
	 */
	private void reorderCrossings(List groups) {
		for (Iterator it = groups.iterator(); it.hasNext();) {
			EndGroup group = (EndGroup) it.next();
			for (int i = 0; i < EndGroup.getNodes(group).size(); i++) {
				Node node = (Node) EndGroup.getNodes(group).get(i);
				SegmentList segments = getState().getGraph().get(node);
				if (segments == null || !groupedEdges.containsKey(segments))
					continue;
				// put the original segments back in place of their copies
				for (Iterator cit = ((List) groupedEdges.get(segments))
						.iterator(); cit.hasNext();) {
					Segment grouped = (Segment) cit.next();
					Segment original = (Segment) originalEdges.get(grouped);
					int index = segments.indexOf(grouped);
					segments.set(index, original);
					if (segments.size() > index + 1) {
						segments.get(index + 1).link(original);
					}
				}
			}
		}
	}

	/**
	 * Each copy among a group's segments hands its position to its original, so the layout chosen
	 * while the copy stood in is kept.
	 */
	private void syncEdgeState(List groups) {
		for (Iterator it = groups.iterator(); it.hasNext();) {
			EndGroup group = (EndGroup) it.next();
			List segments = EndGroup.getSegments(group);
			if (segments.isEmpty())
				continue;
			for (Iterator sit = segments.iterator(); sit.hasNext();) {
				Segment segment = (Segment) sit.next();
				if (originalEdges.containsKey(segment))
					((Segment) originalEdges.get(segment)).setValue(segment
							.getPosition());
			}
		}
	}

	/**
	 * For each group, one segment list per node is taken from the state graph, or from the cache
	 * if the graph has none. Each pass uses the first list's first segment as a reference. It
	 * gathers the lists whose first segment equals the reference, or lies in the same cell on the
	 * same side with overlapping positions or no side. Example: with lists A, B and C where only B
	 * matches A, pass one clusters A and B, and pass two takes C alone without a cluster.
	 */
	private void mergeEdgeSegments(LayoutState state, List groups) {
		CrossingAnnulment crossingAnnulment = getContext().getConfig()
				.getCluster();
		for (Iterator it = groups.iterator(); it.hasNext();) {
			EndGroup group = (EndGroup) it.next();
			List lists = new ArrayList(EndGroup.getNodes(group).size());
			for (int i = 0; i < EndGroup.getNodes(group).size(); i++) {
				Node node = (Node) EndGroup.getNodes(group).get(i);
				SegmentList segments = state.getGraph().get(node);
				if (segments == null)
					segments = state.getCache().getList(node);
				if (segments != null)
					lists.add(segments);
			}
			// The reference list is always removed, so each pass shrinks lists by at least one
			// and the loop ends.
			while (!lists.isEmpty()) {
				List itemsToMerge = new ArrayList(lists.size());
				List toRemove = new ArrayList(lists.size());
				Segment reference = null;
				for (int j = 0; j < lists.size(); j++) {
					SegmentList list = (SegmentList) lists.get(j);
					Segment first = list.get(0);
					if (reference == null) {
						reference = first;
						toRemove.add(list);
						itemsToMerge.add(state.getCache().get(list));
					} else if (reference.equals(first)
							|| (reference.getRect().equals(first.getRect())
									&& reference.getSide() == first.getSide() && (reference
									.getSide() == null || reference
									.getPosition().overlaps(first.getPosition()))))
						// add it if the positions overlap
					{
						itemsToMerge.add(state.getCache().get(list));
						toRemove.add(list);
					}
				}
				if (itemsToMerge.size() > 1) {
					ItemList merging = new ItemList();
					merging.add(new SegmentCluster(itemsToMerge, 0,
							crossingAnnulment));
					// split clusters until no sub-clusters are left
					while (!merging.isEmpty()) {
						SegmentCluster merged = (SegmentCluster) merging.remove(0);
						ItemList subList = merged.getItems();
						if (subList.size() > 0)
							merging.addAll(subList);
					}
				}
				if (lists.size() == toRemove.size())
					lists.clear();
				else
					lists.removeAll(toRemove);
			}
		}
	}

	/**
	 * Charges the configured penalty weight to every segment outside the current group's members,
	 * but only while that group has segments.
	 */
	protected double computePenalty(Segment segment) {
		if (currentGroup == null
				|| EndGroup.getSegments(currentGroup).isEmpty()
				|| EndGroup.getMembers(currentGroup).contains(segment))
			return 0;
		return getState().getConfig().getCostConfig().getPenaltyWeight();
	}

	/**
	 * Each segment of the current group has its flag cleared and is appended to diff.
	 */
	protected void onGroupsChanged(List diff) {
		if (!active)
			return;
		if (currentGroup != null) {
			for (Iterator it = EndGroup.getSegments(currentGroup).iterator(); it
					.hasNext();) {
				Segment current = (Segment) it.next();
				current.setFlag(false);
				diff.add(current);
			}
		}
	}

	/**
	 * collectCandidates yields each eligible original together with its owner, the segment now in
	 * the list, which is either the original or a copy. If the interval of the owner's route
	 * candidate overlaps the owner's position, the owner stays in the group. Otherwise a copy of
	 * the original is set to that interval, recorded in originalEdges, and takes the owner's place
	 * in the group.
	 */
	private void relocateGroup(LayoutState state) {
		SegmentList segments = state.getGraph().get(state.getCurrentCell());
		if (segments == null)
			return;

		ArrayList candidates = new ArrayList(segments.size());
		HashMap owners = new HashMap();
		collectCandidates(state, candidates, owners);

		for (int i = 0; i < candidates.size(); i++) {
			Segment member = (Segment) candidates.get(i);
			Segment owner = (Segment) owners.get(member);
			RouteCandidate candidate = findCandidate(segments, owner);
			Interval interval = candidate.getInterval();
			if (interval.overlaps(owner.getPosition())) {
				currentGroup.addSegment(owner);
			} else {
				// replace the segment by a copy placed at the candidate's interval
				Segment copy = new Segment(member);
				copy.setValue(interval);
				originalEdges.put(copy, member);
				currentGroup.removeSegment(owner);
				currentGroup.addSegment(copy);
			}
		}
	}

	/**
	 * Looks the owner up in the list's cached route data first. Failing that, it searches the
	 * copies recorded for the list for one whose original equals owner, and returns that copy's
	 * candidate or null.
	 */
	private RouteCandidate findCandidate(SegmentList list, Segment owner) {
		RouteData data = getState().getCache().get(list);
		RouteCandidate candidate = data.get(owner);
		if (candidate != null)
			return candidate;

		for (Iterator it = ((List) groupedEdges.get(list)).iterator(); it
				.hasNext();) {
			Segment copy = (Segment) it.next();
			Segment original = (Segment) originalEdges.get(copy);
			if (original.equals(owner))
				return data.get(copy);
		}
		return null;
	}

	/**
	 * Every segment's cost is reset to 0, including segments then skipped because their cell is on
	 * the state's path or inside its cell. Copies are registered in groupedEdges under their list,
	 * and owners maps each original to the segment now standing for it.
	 */
	private void collectCandidates(LayoutState state, List candidates,
			HashMap owners) {
		SegmentList segments = state.getGraph().get(state.getCurrentCell());
		if (segments == null)
			return;

		for (int i = 0, n = segments.size(); i < n; i++) {
			Segment current = segments.get(i);
			current.setCost(0);

			Rect cell = current.getRect();
			if (state.pathContains(cell) || state.cellContains(cell))
				continue;
			Segment original = originalEdges.containsKey(current) ? (Segment) originalEdges
					.get(current)
					: current;
			if (current != original) {
				List members = (List) groupedEdges.get(segments);
				if (members == null) {
					members = new ArrayList(3);
					groupedEdges.put(segments, members);
				}
				members.add(current);
			}
			owners.put(original, current);
			candidates.add(original);
		}
	}

	/**
	 * A cell that lacks either attribute list counts as not containing the edge.
	 */
	private boolean containsEdge(Rect cell, Edge edge) {
		List primary = getPrimaryList(cell);
		if (primary != null && primary.contains(edge))
			return true;
		List secondary = getSecondaryList(cell);
		return secondary != null && secondary.contains(edge);
	}

	private List getSecondaryList(Rect cell) {
		return (List) cell.getAttribute(DataKeys.SECONDARY);
	}

	private List getPrimaryList(Rect cell) {
		return (List) cell.getAttribute(DataKeys.PRIMARY);
	}

	/**
	 * These accessors expose the selection and the providers saved by initGroups within the
	 * package; each returns null before initGroups and after restoreData.
	 */
	static DataMap getSelection(PolylineRouter o) {
		return o.selection;
	}

	static DataProvider getSavedSecondEdgeData(PolylineRouter o) {
		return o.savedSecondEdgeData;
	}

	static DataProvider getSavedFirstEdgeData(PolylineRouter o) {
		return o.savedFirstEdgeData;
	}

	static DataProvider getSavedSecondLayoutData(PolylineRouter o) {
		return o.savedSecondLayoutData;
	}

	static DataProvider getSavedFirstLayoutData(PolylineRouter o) {
		return o.savedFirstLayoutData;
	}

	static DataProvider getSavedSecondaryMap(PolylineRouter o) {
		return o.savedSecondaryMap;
	}

	static DataProvider getSavedPrimaryMap(PolylineRouter o) {
		return o.savedPrimaryMap;
	}
}
