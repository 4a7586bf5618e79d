package app.layout.penalty;

/**
 * Something that may cross another route.
 */
interface Crossable {

    boolean crosses();
}
