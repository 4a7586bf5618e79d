package app.layout.penalty;

/**
 * A route of an edge, as ordered by {@link RouteOrder}.
 */
class Path {
}
