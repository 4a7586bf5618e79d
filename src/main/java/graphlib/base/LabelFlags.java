package graphlib.base;

import app.lookup.DataMap;

/**
 * A flag per label; a label never set reads as false.
 */
public interface LabelFlags extends DataMap {
}
