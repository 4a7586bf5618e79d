/*
 * Scores each route candidate of a segment by the crossings it causes times a configured crossing
 * cost, and passes the crossings recorded for a candidate on to its segment. A cost of zero or
 * less makes the stage inert: apply records a zero penalty and skips the base computation, and no
 * graph listener is registered. Otherwise computeEntry counts crossings through countCrossings,
 * which looks up recorded crossing edges with findCrossing, and adjustSegment, reached as a
 * listener, copies a candidate's crossing list onto its segment.
 */
package app.layout.penalty;

import app.lookup.ItemCursor;
import app.lookup.ItemList;
import app.lookup.Node;
import java.util.ArrayList;
import java.util.HashSet;

class CrossingCostStage extends PenaltyBase implements CrossingListener {

	private double crossingCost;

	/**
	 * crossingCost is read before the listener check, because hasCrossingCost depends on it.
	 */
	protected void onStateSet(LayoutState state) {
		super.onStateSet(state);
		crossingCost = state.getConfig().getCostConfig().getCrossingCost();
		if (hasCrossingCost())
			state.getGraph().addListener(this);
	}

	protected void onStateChanged(LayoutState state) {
		super.onStateChanged(state);
		if (hasCrossingCost())
			getState().getGraph().removeListener(this);
	}

	protected void onStateRemoved(LayoutState state) {
		super.onStateRemoved(state);
		if (hasCrossingCost())
			getState().getGraph().removeListener(this);
	}

	private boolean hasCrossingCost() {
		return crossingCost > 0;
	}

	void apply(Segment segment, Rect target, Interval[] intervals,
			RouteCandidate[] candidates, double[] costs, double[] total) {
		if (!hasCrossingCost()) {
			recordPenalty("crossing cost", 0, false);
			return;
		}
		super.apply(segment, target, intervals, candidates, costs, total);
	}

	/**
	 * For a kind-0 candidate whose interval does not overlap its end, the count is a delta. It
	 * takes crossings at the new endpoint, then adds, for each ancestor, crossings with the new
	 * end minus crossings with the old one. The walk stops after the first ancestor whose
	 * candidate is not kind 0. Any other candidate gets a full count that also stores its
	 * crossings.
	 */
	protected double computeEntry(Segment segment, Rect target,
			Interval interval, RouteCandidate candidate, double minCost) {
		int count = 0;
		if (candidate != null
				&& candidate.getType() == 0
				&& !candidate.getInterval().overlaps(candidate.getEnd())) {
			Endpoint lastEnd = candidate.getInterval().getPoint();
			Endpoint nextEnd = interval.getPoint();
			count += countCrossings(segment, candidate, nextEnd, nextEnd,
					false);
			boolean primary = true;
			Segment neighbor = segment.getParent();
			RouteCandidate next = neighbor == null ? null : neighbor.getCandidate();

			// follow the chain of neighbours while their candidates are of kind 0
			while (primary && neighbor != null && next != null) {
				Endpoint previousEnd = lastEnd;
				Endpoint currentEnd = nextEnd;
				primary = next.getType() == 0;
				if (!primary) {
					lastEnd = next.getInterval().getPoint();
					nextEnd = lastEnd;
				}

				count -= countCrossings(neighbor, next, lastEnd, previousEnd,
						false);
				count += countCrossings(neighbor, next, nextEnd, currentEnd,
						false);
				neighbor = neighbor.getParent();
				next = neighbor == null ? null : neighbor.getCandidate();
			}
		} else if (candidate != null)
			count = countCrossings(segment, candidate, candidate
					.getInterval().getPoint(), candidate.getEnd().getPoint(),
					true);

		// Negative deltas clamp to zero: a count of 3 at cost 2.5 gives 7.5, and a count of -1
		// gives 0.
		double crossing = Math.max(count, 0) * crossingCost;
		logPenalty("crossing cost", crossing, false);
		return crossing;
	}

	/**
	 * Pairs each route in the segment cell's node list with the crossing edge recorded between the
	 * current cell and that route's node. It returns 0 for a missing or empty list. With
	 * addCrossing set and at least one crossing found, the list replaces candidate.crossings.
	 */
	private int countCrossings(Segment segment, RouteCandidate candidate,
			Endpoint nextEnd, Endpoint currentEnd, boolean addCrossing) {
		int value = 0;
		Rect cell = segment.getRect();
		ItemList nodes = cell.getNodes().getList();
		if (nodes == null || nodes.isEmpty())
			return value;

		ArrayList crossings = new ArrayList(nodes.size());
		HashSet accounts = new HashSet();
		for (ItemCursor nc = nodes.cursor(); nc != null; nc = nc.next()) {
			RouteCandidate route = (RouteCandidate) nc.current();
			CrossingEdge recorded = findCrossing(segment, getState().getCurrentCell(),
					route.getNode());

			CrossingCost cost = route.getCost().cost(candidate, recorded,
					nextEnd, currentEnd);
			CrossingAccount account = route.getCrossing();
			// each account is counted only once
			if (account == null || accounts.add(account))
				value += cost.getValue();
			if (cost.isCrossing())
				crossings.add(cost.getCrossing());
		}
		if (addCrossing && !crossings.isEmpty())
			candidate.crossings = crossings;
		return value;
	}

	/**
	 * Matches both nodes by identity and in order, so an edge stored as (second, first) is not
	 * found.
	 */
	private CrossingEdge findCrossing(Segment segment, Node first, Node second) {
		ArrayList crossings = segment.crossings;
		if (crossings == null || crossings.isEmpty())
			return null;

		for (int i = 0; i < crossings.size(); i++) {
			CrossingEdge crossing = (CrossingEdge) crossings.get(i);
			if (crossing.getFirst() == first && crossing.getSecond() == second)
				return crossing;
		}
		return null;
	}

	/**
	 * Op 0, root segments and segments without a candidate are left unchanged.
	 */
	public void adjustSegment(Segment segment, LayoutState state, byte op) {
		if (op == 0 || segment.getParent() == null
				|| segment.getCandidate() == null)
			return;
		segment.crossings = segment.getCandidate().crossings;
	}
}
