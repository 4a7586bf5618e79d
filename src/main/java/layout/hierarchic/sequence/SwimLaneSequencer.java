package layout.hierarchic.sequence;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders the nodes of a layer by swim lane; the owner of {@link NodeCollector} and
 * {@link SwimLaneComparator}.
 */
public class SwimLaneSequencer {

    /**
     * The nodes of the layer ordered by their lanes (lanes[node index]). The nodes that groups
     * maps to one group node stay together, as one block spanning their smallest to their largest
     * lane. groups may be null. Items that compare equal keep their order in the layer.
     */
    public EdgeList sequence(List layer, int[] lanes, DataProvider groups) {
        List entries = new ArrayList();
        List members = new ArrayList();
        Map groupIndex = new HashMap();
        for (int i = 0; i < layer.size(); i++) {
            Edge node = (Edge) layer.get(i);
            Object group = groups == null ? null : groups.get(node);
            if (group == null) {
                entries.add(node);
                continue;
            }
            Integer index = (Integer) groupIndex.get(group);
            if (index == null) {
                index = Integer.valueOf(members.size());
                groupIndex.put(group, index);
                members.add(new EdgeList());
                entries.add(new GroupEntry(index.intValue()));
            }
            new NodeCollector(this, (EdgeList) members.get(index.intValue())).visit(node, (Edge) group);
        }
        int[] begin = new int[members.size()];
        int[] end = new int[members.size()];
        for (int g = 0; g < members.size(); g++) {
            EdgeList list = (EdgeList) members.get(g);
            begin[g] = Integer.MAX_VALUE;
            end[g] = Integer.MIN_VALUE;
            for (int i = 0; i < list.size(); i++) {
                int lane = lanes[((Edge) list.get(i)).getIndex()];
                begin[g] = Math.min(begin[g], lane);
                end[g] = Math.max(end[g], lane);
            }
        }
        SwimLaneComparator comparator = new SwimLaneComparator(this, lanes, begin, end);
        sortByLanes(entries, comparator);
        EdgeList result = new EdgeList();
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof GroupEntry) {
                EdgeList list = (EdgeList) members.get(((GroupEntry) entry).index);
                sort(list, comparator);
                result.addAll(list);
            } else {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Sorts entries whose ties are not transitive: each next entry is found by starting at the
     * first one left and stepping to any later one that must precede the one at hand, so that no
     * entry left must precede it (strict order is transitive). The single nodes of a layer keep
     * their order in a lane.
     */
    private static void sortByLanes(List entries, Comparator comparator) {
        List rest = new ArrayList(entries);
        entries.clear();
        while (!rest.isEmpty()) {
            int k = 0;
            for (int j = 1; j < rest.size(); j++) {
                if (comparator.compare(rest.get(j), rest.get(k)) < 0) {
                    k = j;
                }
            }
            entries.add(rest.remove(k));
        }
    }

    /**
     * A stable insertion sort: the comparator is no total order, so an item only passes the
     * items that must follow it.
     */
    static void sort(List items, Comparator comparator) {
        for (int i = 1; i < items.size(); i++) {
            Object item = items.get(i);
            int j = i;
            while (j > 0 && comparator.compare(items.get(j - 1), item) > 0) {
                items.set(j, items.get(j - 1));
                j--;
            }
            items.set(j, item);
        }
    }
}
