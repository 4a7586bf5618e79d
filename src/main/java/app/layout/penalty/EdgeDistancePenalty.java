/*
 * Charges a route's child entries a fixed penalty, the state's minimum edge distance, for each
 * entry that the cached route paths or marked edges do not reach. apply must run first: it fills
 * per-child arrays (reachable flags, type-0 penalties, forward costs from the parent cell,
 * backward costs from the child cell) and one side cost, then resets callIndex. computeEntry then
 * reads these by that counter, so it must be called once per child in the order of childEntries.
 * estimateCost builds the path lists (cost) and shared cache maps of segments that apply looks up,
 * and onStateAdded clears them again.
 */
package app.layout.penalty;

import app.lookup.NodeCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Adds {@code minDistance} for every child entry that the cached path of the parent
 * doesn't reach, plus the precomputed costs of the child's type.
 */
class EdgeDistancePenalty extends PenaltyBase
{
    /**
     * When false, apply looks up no cached paths and estimateCost builds no caches and returns 0.
     */
    private boolean enabled = true;
    public boolean getEnabled()
    {
        return enabled;
    }
    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    //{ cache
    private boolean[] reachable; //per child
    /**
     * Extra cost of type-0 children by child index, summed over ancestor candidates in
     * computeMinPenalties.
     */
    private double[] penalties; //per child
    /**
     * Per child, minDistance when the entry is not reachable from the parent cell, else 0.
     */
    private double[] forwardCosts; //per child
    /**
     * Per child, the same for the child cell; it is the base of every computeEntry result.
     */
    private double[] backwardCosts; //per child
    /**
     * Single slot: minDistance when the side of the parent cell chosen by pickSide is not
     * reachable; added for types 1 and 3.
     */
    private double[] pathCosts;
    private double minDistance;
    private boolean active;
    /**
     * Index of the next child that computeEntry reads; reset to 0 by apply.
     */
    private int callIndex;

    //reused buffers
    private Interval [] pathEdges;
    /**
     * Holds the parent path plus the parent interval for type 3, so the cached list itself is not
     * modified.
     */
    private ArrayList scratchList;
    private ArrayList candidates;
    /**
     * Maps candidate position j back to its child index.
     */
    private int[] candidateIndex;
    /**
     * One slot more than children, because the parent interval is appended after the candidates.
     */
    private double labelCosts[];
    private double scratchCosts[];
    /**
     * Interval arrays indexed by their length, reused by ensurePathBuffer.
     */
    private ArrayList pathCache;

    //}
    //{ setup & reset

    protected void setContext(RoutingContext context)
    {
        super.setContext(context);

        // Initial capacity; apply grows the per-child arrays when more entries arrive.
        int size = 15;

        penalties = new double[size];
        pathCosts = new double[1];
        forwardCosts = new double[size];
        backwardCosts = new double[size];
        reachable = new boolean[size];

        pathEdges = new Interval[1];
        scratchList = new ArrayList(size);
        candidates = new ArrayList(size);
        candidateIndex = new int[size];
        labelCosts = new double[size + 1];
        scratchCosts = new double[size + 1];

        pathCache = new ArrayList(size);
    }

    protected void onStateSet(LayoutState state)
    {
        super.onStateSet(state);

        EdgeCost ec = state.getCellInfo();

        minDistance = ec.getDistance().getMinimum();

        boolean needCost = getContext().getConfig().getAlternate() != null;

        // Example: minDistance 2, slack 0 and no alternate config gives inactive; minDistance 0 is
        // always inactive, since every penalty would be 0.
        active = minDistance > 0 && (ec.getSlack() > 0 || needCost);

    }

    protected void reset()
    {
        super.reset();

        // setContext must run again before apply, since apply reads these buffers without null
        // checks.
        penalties = null;
        pathCosts = null;
        forwardCosts = null;
        backwardCosts = null;
        reachable = null;
        pathEdges = null;
        scratchList = null;
        candidates = null;
        candidateIndex = null;
        labelCosts = null;
        scratchCosts = null;
        pathCache = null;
    }

    //}
    //{ entry

    /**
     * Main entry point. Precomputes the per child costs that {@link #computeEntry} adds up.
     */
    void apply(Segment parent, Rect childCell, Interval[] childEntries, RouteCandidate[] children, double[] costs,
               double[] params)
    {
        if (!active || parent.getRoute() == null)
        {
            logPenalty("min edge dist penalty", 0, false);
            return;
        }

        if (forwardCosts.length < childEntries.length)
        {
            // Grows by at least 10 to avoid reallocating for small increases: capacity 15 with 18
            // entries gives 25; with 40 entries gives 40.
            int size = Math.max(forwardCosts.length + 10, childEntries.length);

            forwardCosts = new double[size];
            backwardCosts = new double[size];
            reachable = new boolean[size];
            penalties = new double[size];
            candidates = new ArrayList(size);
            candidateIndex = new int[size];
            labelCosts = new double[size + 1];
            scratchCosts = new double[size + 1];

            if (Debug.debug) Arrays.fill(reachable, false);
        }
        else
        {
            // markReachableEdges only sets or ORs flags, so values from the previous call must be
            // cleared.
            Arrays.fill(reachable, false);
        }

        List parentPath = null;
        List childPath = null;
        // cacheOwner is set by estimateCost; without it both paths stay null.
        if (enabled && parent.cacheOwner != null)
        {
            parentPath = (List)parent.cacheOwner.cache.get(parent.getRect());
            childPath = (List)parent.cacheOwner.cache.get(childCell);
        }

        Rect parentCell = parent.getRect();

        // The first child's type decides which precomputations run for the whole call.
        byte type = children[0].getType();

        if (type == 0 || type == 1)
        {
            // For types 2 and 3 the flags stay false from the clearing above.
            markReachableEdges(parent, childCell, childEntries, children, reachable);

            computeMinPenalties(parent, childEntries, children, reachable, penalties);
        }

        if (type != 2)
        {
            // Left side for a horizontal first entry, bottom side otherwise.
            pathEdges[0] = pickSide(parentCell, childEntries[0].isHorizontal());
            fillPenalties(parentCell, pathEdges, parentPath, null, pathCosts);
        }

        // Type 3 extends the parent path with the parent's own interval.
        if (type == 3)
        {
            scratchList.clear();
            if (parentPath != null) scratchList.addAll(parentPath);
            scratchList.add(parent.getInterval());
            parentPath = scratchList;
        }

        // Forward costs use the parent cell and its path, backward costs the child cell and its
        // path; the reachable flags apply when a path is null or empty.
        fillPenalties(parentCell, childEntries, parentPath, reachable, forwardCosts);

        fillPenalties(childCell, childEntries, childPath, reachable, backwardCosts);


        // Must follow the precomputation so computeEntry starts at child 0.
        callIndex = 0;

        super.apply(parent, childCell, childEntries, children, costs, params);


    }

    /**
     * Sets {@code blocked[i]} when the edge group of the current cell has a matching edge
     * for the entry of child {@code i}.
     */
    private void markReachableEdges(Segment parent, Rect childCell, Interval[] childEntries,
                                    RouteCandidate[] children, boolean[] blocked)
    {
        EdgeSet set = getContext().getGroup(getState().getCurrentCell());

        // Edges of the true group are only checked below a non-root parent and only for type-0
        // children.
        if (!parent.isRoot() && set.getEdges(true).size() > 0)
        {
            for (int i = 0; i < childEntries.length; i++)
            {
                byte type = children[i].getType();

                if (type == 0)
                {
                    List filtered = set.filter(set.lookup(parent.getRect(), childCell, childEntries[i], true));
                    blocked[i] = filtered.size() > 0;
                }
            }
        }

        if (set.getEdges(false).size() > 0)
        {
            for (int i = 0; i < childEntries.length; i++)
            {
                List result = set.filter(set.lookup(parent.getRect(), childCell, childEntries[i], false));
                // ORed so that a match from the first loop is kept.
                blocked[i] |= result.size() > 0;
            }
        }
    }

    private void computeMinPenalties(Segment parent, Interval[] childEntries, RouteCandidate[] children,
                                     boolean[] reachable, double[] penalties)
    {
        candidates.clear();
        Arrays.fill(penalties, 0);

        double parentLength = parent.getInterval().getLength();

        for (int i = 0; i < childEntries.length; i++)
        {
            byte type = children[i].getType();

            // A candidate is a type-0 child whose entry is strictly shorter than the parent
            // interval and is not flagged.
            if (type == 0 && parentLength > childEntries[i].getLength() && !reachable[i])
            {
                candidateIndex[candidates.size()] = i;
                candidates.add(childEntries[i]);
            }
        }

        if (candidates.isEmpty()) return;

        int size = candidates.size();

        int labelCount = size + 1;

        Arrays.fill(labelCosts, 0);
        // Candidates fill slots 0 to size-1, and the parent interval goes into slot size.
        Interval[] pathIntervals = ensurePathBuffer(labelCount);
        for (int j = 0; j < size; j++)
        {
            pathIntervals[j] = (Interval)candidates.get(j);
        }
        pathIntervals[size] = parent.getInterval();

        Segment savedParent = parent;
        RouteCandidate previous = savedParent.getCandidate();

        //walks up the parents while their candidates are of type 0
        while (previous != null)
        {
            Arrays.fill(scratchCosts, 0);
            // Checks the intervals against the cell of each ancestor candidate and that segment's
            // path list; scratchCosts[size] is the parent interval's penalty.
            fillPenalties(previous.getKey(), pathIntervals, savedParent.cost, null, scratchCosts);
            double prevCost = scratchCosts[size];
            for (int j = 0; j < labelCount; j++)
            {
                // Each label gains its penalty relative to the parent interval's: with minDistance
                // 3, an unreachable candidate and a reachable parent add 3, both unreachable add
                // 0, and a reachable candidate with an unreachable parent adds -3.
                labelCosts[j] = labelCosts[j] - prevCost + scratchCosts[j];
            }

            // The first ancestor of another type is still counted, then the walk stops.
            if (previous.getType() != 0) break;

            savedParent = savedParent.getParent();
            previous = savedParent.getCandidate();
        }

        //assign the summed penalty to every candidate
        for (int j = 0; j < size; j++)
        {
            // Children that are not candidates keep 0 from the fill above.
            penalties[candidateIndex[j]] = labelCosts[j];
        }
    }

    /**
     * Adds up the precomputed costs of the next child entry according to the child's type.
     */
    protected double computeEntry(Segment parent, Rect childCell, Interval childEntry, RouteCandidate child,
                                  double parentCost)
    {
        // Reads the child-cell cost and advances the counter, so later indexes use callIndex - 1.
        double childCost = backwardCosts[callIndex++];

        // When the child-cell cost alone exceeds parentCost, the type-specific terms are skipped.
        if (childCost > parentCost)
        {
            recordPenalty("min edge dist penalty", childCost, false);
            return childCost; //early exit
        }

        switch (child.getType())
        {
            case 0:
            {
                childCost += penalties[callIndex - 1];
                break;
            }
            // Types 1 and 3 add the forward and side costs, type 2 only the forward cost, and
            // other types keep the backward cost alone.
            case 1:
            case 3:
            {
                childCost += forwardCosts[callIndex - 1];
                childCost += pathCosts[0];
                break;
            }
            case 2:
            {
                childCost += forwardCosts[callIndex - 1];
                break;
            }

            default:
                break;
        }

        recordPenalty("min edge dist penalty", childCost, false);
        return childCost;
    }

    protected void fillPenalties(Rect parentCell, Interval[] entries, List parentPath, boolean[] exclude, double[] penalties)
    {
        Reachability reach = parentCell.getSource();
        // A non-empty path is checked directly; otherwise the check uses the exclude flags, which
        // may be null.
        boolean[] inReach = parentPath != null && !parentPath.isEmpty() ?
                            reach.check(entries, parentPath) : reach.check(entries, exclude);

        for (int i = 0; i < entries.length; i++)
        {
            // Example: minDistance 2 and inReach [true, false] give [0, 2]; penalties needs at
            // least entries.length slots.
            penalties[i] = inReach[i] ? 0 : minDistance;
        }
    }

    //}
    //{ estimate cost

    protected double estimateCost(Segment parent)
    {
        // Always returns 0; the method only builds the path caches that apply reads.
        if (!active || !enabled || parent.getCandidate() == null) return 0;

        byte type = parent.getCandidate().getType();
        if (type == 0 || type == 1)
        {
            // Types 0 and 1 share their parent's cache owner and store their path list in cost.
            parent.cacheOwner = parent.getParent().cacheOwner;
            parent.cost = pickCost(parent.getCandidate(), parent.cacheOwner);
            return 0;
        }

        //the segment becomes its own cache owner, starting from the parent's owner cache
        Segment cacheOwner = parent.getParent().cacheOwner;

        if (cacheOwner != null)
        {
            // Copied so that entries added here do not change the owner's map.
            parent.cache = new HashMap(cacheOwner.cache);
        }
        else
        {
            parent.cache = new HashMap();
        }
        parent.cacheOwner = parent;
        Segment segment = parent.getParent();

        // Stores the path of each segment between this one and the old owner, keyed by candidate
        // key.
        while (segment != cacheOwner && segment.getCandidate() != null)
        {
            parent.cache.put(segment.getCandidate().getKey(), segment.cost);
            segment = segment.getParent();
        }

        // The path is built from the old owner's cache, then stored under this candidate's own
        // key.
        parent.cost = pickCost(parent.getCandidate(), cacheOwner);
        parent.cache.put(parent.getCandidate().getKey(), parent.cost);
        return 0;
    }

    private ArrayList pickCost(RouteCandidate candidate, Segment cacheOwner)
    {
        byte type = candidate.getType();

        ArrayList pathCost = null;

        if (cacheOwner != null)
        {
            // Cached path for the candidate's key; it is copied, not modified.
            pathCost = (ArrayList)cacheOwner.cache.get(candidate.getKey());
        }

        int cacheSize = pathCost != null ? pathCost.size() : 0;
        // Example: a cached path of 4 with type 1 gives capacity 7: the 4 entries, the interval,
        // the end and the side; type 0 adds only the interval.
        int newCells = type == 0 ? 1 : 3;

        ArrayList result = new ArrayList(cacheSize + newCells);
        if (pathCost != null)
        {
            for (int i = 0; i < pathCost.size(); i++)
            {
                result.add(pathCost.get(i));
            }
        }
        result.add(candidate.getInterval());

        if (type != 0)
        {
            result.add(candidate.getEnd());

            if (type != 2)
            {
                result.add(pickSide(candidate.getKey(), candidate.getInterval().isHorizontal()));
            }
        }
        return result;
    }

    //}
    //{ cache management

    protected void onStateAdded(LayoutState addedState)
    {
        //drops the cached paths of the segments of all cells of the added state
        NodeCursor cells = addedState.getSourceView();

        // Clears cache, cost and cacheOwner of every segment in each cell, so apply finds no paths
        // for them until estimateCost rebuilds them.
        while(cells.hasNext())
        {
            SegmentList segments = addedState.getGraph().get(cells.current());
            if (segments != null)
            {
                ArrayList list = segments.getSegments();
                for (int k = 0; k < list.size(); k++)
                {
                    Segment segment = (Segment)list.get(k);

                    segment.cache = null;
                    segment.cost = null;
                    segment.cacheOwner = null;
                }
            }
            cells.next();
        }
    }

    //}
    //{ misc

    private Interval pickSide(Rect parentCell, boolean horizontalEntry)
    {
        return parentCell.getSide(horizontalEntry ? Side.LEFT : Side.BOTTOM);
    }

    private Interval[] ensurePathBuffer(int size)
    {
        // Pads the list with nulls up to index size. Example: size 4 grows it to 5 entries and
        // lazily stores an Interval[4] at index 4, which later calls reuse with its old contents.
        for (int i = pathCache.size(); i <= size; i++)
        {
            pathCache.add(null);
        }
        Interval[] result = (Interval[])pathCache.get(size);
        if (result == null)
        {
            pathCache.set(size, result = new Interval[size]);
        }
        return result;
    }

    //}
}// EdgeDistancePenalty
