package app.layout.penalty;

/**
 * Tells how crossings between segments that are merged into one are cancelled.
 */
public class CrossingAnnulment {
}
