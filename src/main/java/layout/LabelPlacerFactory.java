/*
 * Creates the LabelBounds for one edge within a labeling context.
 */
package layout;

import app.lookup.Edge;

interface LabelPlacerFactory {
    LabelBounds create(Edge edge, LabelingContext context);
}
