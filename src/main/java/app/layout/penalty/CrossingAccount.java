package app.layout.penalty;

/**
 * Shared by the route entries whose crossings are counted only once; compared by identity.
 */
public class CrossingAccount {
}
