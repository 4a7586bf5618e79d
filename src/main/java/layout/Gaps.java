package layout;

/**
 * The space kept clear at the source end and at the target end of a link.
 */
class Gaps {
    private final double startGap;
    private final double endGap;

    Gaps(double startGap, double endGap) {
        this.startGap = startGap;
        this.endGap = endGap;
    }

    public double getStartGap() {
        return this.startGap;
    }

    public double getEndGap() {
        return this.endGap;
    }
}
