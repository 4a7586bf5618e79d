package app.geom;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A piecewise-linear outline over a range: for each point of its range it holds one value, the
 * outline coordinate there (a y over x for a top or bottom side, an x over y for a left or right
 * side). Pieces may be sloped, may jump where they meet and may leave holes between them. The
 * min operations keep the pointwise minimum (top and left outlines), the max operations the
 * pointwise maximum (bottom and right outlines).
 */
public class Profile {

    /** The pieces, sorted and not overlapping, each {from, to, valueAtFrom, valueAtTo}. */
    private ArrayList pieces = new ArrayList();

    private Profile() {
    }

    /** A flat outline at value over the range. */
    public Profile(double rangeMin, double rangeMax, double value) {
        this(rangeMin, rangeMax, value, value);
    }

    /** A straight outline from valueAtMin at rangeMin to valueAtMax at rangeMax. */
    public Profile(double rangeMin, double rangeMax, double valueAtMin, double valueAtMax) {
        if (rangeMin <= rangeMax) {
            pieces.add(new double[]{rangeMin, rangeMax, valueAtMin, valueAtMax});
        } else {
            pieces.add(new double[]{rangeMax, rangeMin, valueAtMax, valueAtMin});
        }
    }

    /** Keeps the smaller value where both outlines are defined and each one where only it is. */
    public void mergeMin(Profile other) {
        pieces = combine(pieces, other.pieces, true);
    }

    /** Keeps the larger value where both outlines are defined and each one where only it is. */
    public void mergeMax(Profile other) {
        pieces = combine(pieces, other.pieces, false);
    }

    /** Merges a flat piece at value over the range, keeping the minimum. */
    public void extendMin(double rangeMin, double rangeMax, double value) {
        mergeMin(new Profile(rangeMin, rangeMax, value));
    }

    /** Merges a flat piece at value over the range, keeping the maximum. */
    public void extendMax(double rangeMin, double rangeMax, double value) {
        mergeMax(new Profile(rangeMin, rangeMax, value));
    }

    /**
     * Puts a straight piece over the range from..to in place of what the outline holds there. It
     * starts at valueAtFrom and rises by slope per unit of range; a slope of Double.MAX_VALUE
     * stands for a vertical piece, which covers no range and leaves the outline as it is.
     */
    public void addSegment(double from, double to, double valueAtFrom, double slope) {
        if (slope == Double.MAX_VALUE || from == to) {
            return;
        }
        double valueAtTo = valueAtFrom + slope * (to - from);
        double[] piece = from < to ? new double[]{from, to, valueAtFrom, valueAtTo} : new double[]{to, from, valueAtTo, valueAtFrom};
        ArrayList result = new ArrayList();
        boolean added = false;
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            if (p[0] < piece[0]) {
                result.add(clip(p, p[0], Math.min(p[1], piece[0])));
            }
            if (!added && p[1] > piece[0]) {
                result.add(piece);
                added = true;
            }
            if (p[1] > piece[1]) {
                result.add(clip(p, Math.max(p[0], piece[1]), p[1]));
            }
        }
        if (!added) {
            result.add(piece);
        }
        pieces = coalesce(result);
    }

    /**
     * A copy that later changes of either outline leave apart. mirrorRange mirrors the range at
     * zero (x becomes -x), mirrorValue negates the values.
     */
    public Profile copy(boolean mirrorRange, boolean mirrorValue) {
        Profile copy = new Profile();
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            double v0 = mirrorValue ? -p[2] : p[2];
            double v1 = mirrorValue ? -p[3] : p[3];
            if (mirrorRange) {
                copy.pieces.add(0, new double[]{-p[1], -p[0], v1, v0});
            } else {
                copy.pieces.add(new double[]{p[0], p[1], v0, v1});
            }
        }
        return copy;
    }

    public double getRangeMin() {
        return ((double[]) pieces.get(0))[0];
    }

    public double getRangeMax() {
        return ((double[]) pieces.get(pieces.size() - 1))[1];
    }

    /** The smallest value of the outline. */
    public double getMinValue() {
        double min = Double.MAX_VALUE;
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            min = Math.min(min, Math.min(p[2], p[3]));
        }
        return min;
    }

    /** The largest value of the outline. */
    public double getMaxValue() {
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            max = Math.max(max, Math.max(p[2], p[3]));
        }
        return max;
    }

    /** Moves the outline along its range. */
    public void shiftRange(double delta) {
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            p[0] += delta;
            p[1] += delta;
        }
    }

    /** Moves the outline across its range: adds delta to every value. */
    public void shiftValue(double delta) {
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            p[2] += delta;
            p[3] += delta;
        }
    }

    /** Makes this a flat outline at value over the range. */
    public void reset(double rangeMin, double rangeMax, double value) {
        pieces = new Profile(rangeMin, rangeMax, value).pieces;
    }

    /**
     * The smallest difference other minus this over the range where both outlines are defined;
     * Double.MAX_VALUE when they share no range. For a bottom outline this and the top outline
     * other of a shape below it, it is the free space between the two.
     */
    public double distanceTo(Profile other) {
        double distance = Double.MAX_VALUE;
        double[] points = breakpoints(pieces, other.pieces);
        int a = 0;
        int b = 0;
        for (int i = 0; i + 1 < points.length; i++) {
            double t0 = points[i];
            double t1 = points[i + 1];
            double middle = t0 / 2 + t1 / 2;
            a = pieceAt(pieces, a, middle);
            b = pieceAt(other.pieces, b, middle);
            if (covers(pieces, a, middle) && covers(other.pieces, b, middle)) {
                double[] mine = (double[]) pieces.get(a);
                double[] theirs = (double[]) other.pieces.get(b);
                distance = Math.min(distance, valueAt(theirs, t0) - valueAt(mine, t0));
                distance = Math.min(distance, valueAt(theirs, t1) - valueAt(mine, t1));
            }
        }
        return distance;
    }

    /**
     * The pointwise minimum (or maximum) of two outlines, cut where their pieces start, end or
     * cross.
     */
    private static ArrayList combine(ArrayList first, ArrayList second, boolean minimum) {
        ArrayList result = new ArrayList();
        double[] points = breakpoints(first, second);
        int a = 0;
        int b = 0;
        for (int i = 0; i + 1 < points.length; i++) {
            double t0 = points[i];
            double t1 = points[i + 1];
            double middle = t0 / 2 + t1 / 2;
            a = pieceAt(first, a, middle);
            b = pieceAt(second, b, middle);
            double[] pa = covers(first, a, middle) ? (double[]) first.get(a) : null;
            double[] pb = covers(second, b, middle) ? (double[]) second.get(b) : null;
            if (pa == null && pb == null) {
                continue;
            }
            if (pa == null || pb == null) {
                result.add(clip(pa != null ? pa : pb, t0, t1));
                continue;
            }
            double d0 = valueAt(pa, t0) - valueAt(pb, t0);
            double d1 = valueAt(pa, t1) - valueAt(pb, t1);
            if (d0 < 0 && d1 > 0 || d0 > 0 && d1 < 0) {
                double crossing = t0 + (t1 - t0) * (d0 / (d0 - d1));
                if (!(crossing > t0 && crossing < t1)) {
                    crossing = middle;
                }
                result.add(clip((d0 < 0) == minimum ? pa : pb, t0, crossing));
                result.add(clip((d1 < 0) == minimum ? pa : pb, crossing, t1));
            } else {
                boolean firstBelow = d0 <= 0 && d1 <= 0;
                result.add(clip(firstBelow == minimum ? pa : pb, t0, t1));
            }
        }
        if (result.isEmpty() && !first.isEmpty() && !second.isEmpty()) {
            // Both outlines cover no more than single points: keep the more extreme one.
            double[] pa = (double[]) first.get(0);
            double[] pb = (double[]) second.get(0);
            result.add(((pa[2] < pb[2]) == minimum ? pa : pb).clone());
        } else if (result.isEmpty()) {
            result.addAll(first.isEmpty() ? copyPieces(second) : copyPieces(first));
        }
        return coalesce(result);
    }

    private static ArrayList copyPieces(ArrayList pieces) {
        ArrayList copy = new ArrayList();
        for (int i = 0; i < pieces.size(); i++) {
            copy.add(((double[]) pieces.get(i)).clone());
        }
        return copy;
    }

    /** All piece ends of both outlines, sorted, each once. */
    private static double[] breakpoints(ArrayList first, ArrayList second) {
        double[] all = new double[2 * (first.size() + second.size())];
        int n = 0;
        for (int i = 0; i < first.size(); i++) {
            all[n++] = ((double[]) first.get(i))[0];
            all[n++] = ((double[]) first.get(i))[1];
        }
        for (int i = 0; i < second.size(); i++) {
            all[n++] = ((double[]) second.get(i))[0];
            all[n++] = ((double[]) second.get(i))[1];
        }
        Arrays.sort(all);
        int unique = 0;
        for (int i = 0; i < all.length; i++) {
            if (unique == 0 || all[i] != all[unique - 1]) {
                all[unique++] = all[i];
            }
        }
        double[] result = new double[unique];
        System.arraycopy(all, 0, result, 0, unique);
        return result;
    }

    /** The index of the first piece, from start on, that does not end before t. */
    private static int pieceAt(ArrayList pieces, int start, double t) {
        int i = start;
        while (i < pieces.size() && ((double[]) pieces.get(i))[1] < t) {
            i++;
        }
        return i;
    }

    private static boolean covers(ArrayList pieces, int index, double t) {
        if (index >= pieces.size()) {
            return false;
        }
        double[] p = (double[]) pieces.get(index);
        return p[0] <= t && t <= p[1];
    }

    private static double valueAt(double[] piece, double t) {
        if (piece[2] == piece[3] || t <= piece[0]) {
            return piece[2];
        }
        if (t >= piece[1]) {
            return piece[3];
        }
        return piece[2] + (piece[3] - piece[2]) * ((t - piece[0]) / (piece[1] - piece[0]));
    }

    /** The part of the piece's line over from..to. */
    private static double[] clip(double[] piece, double from, double to) {
        return new double[]{from, to, valueAt(piece, from), valueAt(piece, to)};
    }

    /** Joins neighbouring pieces that continue one straight line. */
    private static ArrayList coalesce(ArrayList pieces) {
        ArrayList result = new ArrayList();
        double[] last = null;
        for (int i = 0; i < pieces.size(); i++) {
            double[] p = (double[]) pieces.get(i);
            if (last != null && last[1] == p[0] && last[3] == p[2] && sameSlope(last, p)) {
                last[1] = p[1];
                last[3] = p[3];
            } else {
                last = p.clone();
                result.add(last);
            }
        }
        return result;
    }

    private static boolean sameSlope(double[] a, double[] b) {
        if (a[2] == a[3] || b[2] == b[3]) {
            return a[2] == a[3] && b[2] == b[3];
        }
        double slopeA = (a[3] - a[2]) / (a[1] - a[0]);
        double slopeB = (b[3] - b[2]) / (b[1] - b[0]);
        return Math.abs(slopeA - slopeB) <= 1.0E-9 * Math.max(1.0, Math.abs(slopeA));
    }
}
