/*
 * Reads and writes a byte flag stored for a canvas item.
 */
package app.diagram;

public interface FlagAccessor {
	
	byte getFlag(CanvasItem i);
	void setFlag(CanvasItem i, byte flag);
}
