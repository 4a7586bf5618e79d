package graph.layout;

/**
 * What an end of a link asks of the in-layer order: to come first (enabled), not to come first
 * (disabled), or nothing (open).
 */
public enum EndConstraint {
    ENABLED,
    DISABLED,
    OPEN;

    public boolean isEnabled() {
        return this == ENABLED;
    }

    public boolean isDisabled() {
        return this == DISABLED;
    }
}
