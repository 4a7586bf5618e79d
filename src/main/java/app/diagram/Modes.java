package app.diagram;

/**
 * Constants for the different modes.
 */
public interface Modes {

	/**
	 * Distinct int constants, 0 to 3.
	 */
	public static final int	MODE_0 = 0;

	public static final int	MODE_1 = 1;

	public static final int	MODE_2 = 2;

	public static final int	MODE_3	= 3;
	
	
}
