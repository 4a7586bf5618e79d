package layout.hierarchic.sequence;

import app.lookup.DataProvider;
import app.lookup.Edge;
import app.lookup.EdgeValues;
import app.lookup.ItemCursor;
import app.lookup.ItemList;
import app.lookup.NodeGroup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts the nodes of the layers; the owner of {@link LayerIdComparator}. A layer sorted by a key
 * is then reordered to honour the sequence constraints that a {@link SequenceConstraintFactory}
 * published on the graph of its nodes.
 */
public class LayerSorter {

    /** Sorts the nodes by ascending layer id; nodes with one id keep their order. */
    public void sortByLayer(List nodes, EdgeValues layerIds) {
        Collections.sort(nodes, new LayerIdComparator(this, layerIds));
    }

    /** Sorts the nodes of a layer by a float key per node index, then honours the constraints. */
    public void sortByKey(List layer, float[] keys) {
        sequence(layer, new FloatKeyComparator(keys));
    }

    /** Sorts the nodes of a layer by a position per node index, then honours the constraints. */
    public void sortByIndex(List layer, int[] positions) {
        sequence(layer, new IndexComparator(positions));
    }

    /**
     * Sorts links by a byte key per link index; links with equal keys keep their order. The key -2
     * ties with every key, so no link passes one keyed -2.
     */
    public void sortLinks(List links, byte[] keys) {
        SwimLaneSequencer.sort(links, new ByteKeyComparator(keys));
    }

    private void sequence(List layer, Comparator order) {
        Collections.sort(layer, order);
        if (layer.isEmpty()) {
            return;
        }
        NodeGroup graph = ((Edge) layer.get(0)).getGraph();
        DataProvider published = graph.getDataProvider(ConstraintFactory.DATA_KEY);
        if (published != null) {
            honour(layer, (DataProvider) published.get(graph));
        }
    }

    /**
     * Sources come first and sinks last; a target follows its node, a reverse target precedes it
     * and a neighbor follows its node directly when it can. Of constraints that close a cycle the
     * heavier ones are kept. Among the nodes free to go next the earliest in the sorted order goes.
     */
    private static void honour(List layer, DataProvider constraints) {
        int n = layer.size();
        Object[] items = layer.toArray();
        Map position = new HashMap();
        for (int i = 0; i < n; i++) {
            position.put(items[i], Integer.valueOf(i));
        }
        int[] tier = new int[n];
        List pairs = new ArrayList();
        for (int i = 0; i < n; i++) {
            tier[i] = 1;
            ItemList list = (ItemList) constraints.get(items[i]);
            for (ItemCursor c = list == null ? null : list.cursor(); c != null; c = c.next()) {
                BasicSequenceConstraint constraint = (BasicSequenceConstraint) c.current();
                Integer other = (Integer) position.get(constraint.reference);
                if (constraint.type == 2 || constraint.type == -2) {
                    tier[i] = 1 - constraint.type / 2;
                } else if (other != null && other.intValue() != i) {
                    int o = other.intValue();
                    pairs.add(constraint.type < 0 ? new int[]{i, o, constraint.weight, 1} : new int[]{o, i, constraint.weight, constraint.type});
                }
            }
        }
        Collections.sort(pairs, new Comparator() {
            public int compare(Object p, Object q) {
                return ((int[]) q)[2] - ((int[]) p)[2];
            }
        });
        int[] waiting = new int[n];
        int[] neighbor = new int[n];
        List[] successors = new List[n];
        for (int i = 0; i < n; i++) {
            neighbor[i] = -1;
            successors[i] = new ArrayList();
        }
        for (int k = 0; k < pairs.size(); k++) {
            int[] pair = (int[]) pairs.get(k);
            if (!reaches(successors, pair[1], pair[0])) {
                successors[pair[0]].add(Integer.valueOf(pair[1]));
                waiting[pair[1]]++;
                if (pair[3] == 0) {
                    neighbor[pair[0]] = pair[1];
                }
            }
        }
        boolean[] placed = new boolean[n];
        int next = -1;
        for (int k = 0; k < n; k++) {
            int free = pick(tier, waiting, placed);
            if (next < 0 || waiting[next] > 0 || tier[free] < tier[next]) {
                next = free;
            }
            placed[next] = true;
            layer.set(k, items[next]);
            for (int j = 0; j < successors[next].size(); j++) {
                waiting[((Integer) successors[next].get(j)).intValue()]--;
            }
            next = neighbor[next];
        }
    }

    private static boolean reaches(List[] successors, int from, int to) {
        boolean[] seen = new boolean[successors.length];
        List stack = new ArrayList();
        stack.add(Integer.valueOf(from));
        while (!stack.isEmpty()) {
            int i = ((Integer) stack.remove(stack.size() - 1)).intValue();
            if (i == to) {
                return true;
            }
            if (!seen[i]) {
                seen[i] = true;
                stack.addAll(successors[i]);
            }
        }
        return false;
    }

    /** The free node of the lowest tier that comes first. */
    private static int pick(int[] tier, int[] waiting, boolean[] placed) {
        int best = -1;
        for (int i = 0; i < tier.length; i++) {
            if (!placed[i] && waiting[i] == 0 && (best < 0 || tier[i] < tier[best])) {
                best = i;
            }
        }
        return best;
    }
}
