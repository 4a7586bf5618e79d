/*
 * Holds a set of paths with two ranks, a fixed flag and a member list, and orders such sets by
 * rank.
 */
package app.layout.penalty;

import java.util.ArrayList;

class RouteOrder {
	final Path[] segments;
	final ArrayList members;
	boolean fixed;
	int primaryRank, secondaryRank;

	RouteOrder(Path[] segments, int primaryRank, int secondaryRank, boolean fixed,
			ArrayList members) {
		this.segments = segments;
		this.secondaryRank = secondaryRank;
		this.fixed = fixed;
		this.members = members;
		this.primaryRank = primaryRank;
	}

	/**
	 * A higher primary rank wins, then a higher secondary rank, then fewer members; ties in all
	 * three return false both ways. Example: ranks (2,0) precede (1,5).
	 */
	public boolean precedes(RouteOrder order) {
		if (primaryRank > order.primaryRank)
			return true;
		if (primaryRank < order.primaryRank)
			return false;
		if (secondaryRank > order.secondaryRank)
			return true;
		if (secondaryRank < order.secondaryRank)
			return false;

		return members.size() < order.members.size();
	}

	/**
	 * Every member must be Crossable, or the cast fails.
	 */
	public boolean anyMemberCrosses() {
		for (int i = 0; i < members.size(); i++)
			if (((Crossable) members.get(i)).crosses())
				return true;

		return false;
	}

	public boolean isFixed() {
		return fixed;
	}
}
