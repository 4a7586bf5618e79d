package app.diagram;

/**
 * Keys of the standard graph actions; toString gives the action name.
 */
public enum ActionKeys {
    GROUP,
    NEST
}
