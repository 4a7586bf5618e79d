package app.graph.io;

import app.diagram.ActionContext;
import app.diagram.Graph;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

/**
 * Settings collecting values which determine how a graph is exported to an image format.
 */
public class ExportSettings {
	/**
	 * Constant to indicate that the entire <em>graph</em> should be drawn.
	 */
	public static byte CLIP_GRAPH = 0;
	
	/**
	 * Constant to indicate that the current <em>view</em> should be drawn.
	 */
	public static byte CLIP_VIEW = 1;

	/**
	 * Constant to indicate that the natural size of the clip area is used.
	 */
	public static byte SCALE_NONE = 0;
	
	/**
	 * Constant to indicate that the height is derived from the set width, keeping the aspect ratio.
	 */
	public static byte SCALE_HEIGHT = 1;
	
	/**
	 * Constant to indicate that the width is derived from the set height, keeping the aspect ratio.
	 */
	public static byte SCALE_WIDTH = 2;
	
	private byte clipMode = CLIP_GRAPH;
	private byte scaleMode = SCALE_NONE;
	private int width = 500, height = 500;
	private int margin = 15;
	
	private Graph graph;
	private ActionContext view;
	
	private double scale = 1.0d;
	
	/**
	 * Applies the settings collected here to the specified view.
	 */
	public void applyTo(ActionContext view) {
		boolean cancel = GraphExporter.cancelled;
		double width = getWidth();
		double height = getHeight();
		Point loc = view.getViewPoint();
		double zoom = 1.0d;
		
		if(getClipMode() == CLIP_GRAPH) {
			Rectangle2D clip = getGraph().getBoundingBox().getBounds2D();
			
			//since we're possibly scaling down, margins will be scaled as well
			//counteract that by increasing them accordingly
			double margin = getMargin() / scale;
			clip.setFrame(clip.getX() - margin, clip.getY() - margin, clip.getWidth() + 2*margin, clip.getHeight() + 2*margin);
			if(getScaleMode() == SCALE_WIDTH && !cancel) {
				width = height * clip.getWidth() / clip.getHeight();
			} else if(getScaleMode() == SCALE_HEIGHT && !cancel) {
				height = width * clip.getHeight() / clip.getWidth();
			} else {
				width = clip.getWidth();
				height = clip.getHeight();
			}
			zoom = width / clip.getWidth();
			loc = new Point((int) clip.getX(), (int) clip.getY());
		} else if(getClipMode() == CLIP_VIEW) {
			ActionContext currentView = getView();
			Dimension viewSize = currentView.getViewSize();
			if(getScaleMode() == SCALE_WIDTH && !cancel) {
				width = height * viewSize.getWidth() / viewSize.getHeight();
			} else if(getScaleMode() == SCALE_HEIGHT && !cancel) {
				height = width * viewSize.getHeight() / viewSize.getWidth();
			} else {
				width = viewSize.getWidth();
				height = viewSize.getHeight();
			}
			loc = currentView.getViewPoint();
			zoom = currentView.getZoom() * width / viewSize.getWidth();
		}
		
		width *= scale;
		height *= scale;
		view.setZoom(zoom * scale);
		view.setSize((int) width, (int) height);
		view.setViewPoint(loc.x, loc.y);
	}
	
	/**
	 * Sets a scale factor. 
	 * The scale factor has to be >0, while a factor between 0 and 1 will
	 * lead to a scaled-down output.
	 */
	public void setScale(double scale) {
		if(scale <= 0) throw new IllegalArgumentException("Scale must be positive!");
		this.scale = scale;
	}
	
	/**
	 * Returns the scale value.
	 */
	public double getScale() {
		return scale;
	}
	
	/**
	 * Sets the size of the margin, in pixels.
	 * The margin specified here is added around the graph's bounds when the entire graph is drawn.
	 */
	public void setMargin(int margin) {
		this.margin = margin;
	}
	
	/**
	 * Returns the currently set margin size.
	 */
	public int getMargin() {
		return margin;
	}
	
	/**
	 * Sets the clip mode to use.
	 */
	public void setClipMode(byte clip) {
		clipMode = clip;
	}
	
	/**
	 * Returns the clip mode used in this settings object.
	 */
	public byte getClipMode() {
		return clipMode;
	}
	
	/**
	 * Sets the scale mode to use.
	 */
	public void setScaleMode(byte mode) {
		scaleMode = mode;
	}
	
	/**
	 * Returns the scale mode in this settings object.
	 */
	public byte getScaleMode() {
		return scaleMode;
	}
	
	/**
	 * Sets the width to use for resulting image.
	 */
	public void setWidth(int width) {
		if(width < 1) throw new IllegalArgumentException("Width must be positive!");
		this.width = width;
	}
	
	/**
	 * Returns the width used for resulting image.
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Sets the height to use for resulting image.
	 */
	public void setHeight(int height) {
		if(height < 1) throw new IllegalArgumentException("Height must be positive!");
		this.height = height;
	}
	
	/**
	 * Returns the height used for resulting image.
	 */
	public int getHeight() {
		return height;
	}
	
	/**
	 * Sets the view for this object.  This is used when exporting the contents of the current
	 * view into an image.
	 */
	public void setView(ActionContext view) {
		this.view = view;
	}
	
	/**
	 * Sets the graph for this object.
	 */
	public void setGraph(Graph graph) {
		this.graph = graph;
	}

	/**
	 * Returns the graph for this object, if one has been set.
	 */
	public Graph getGraph() {
		return graph;
	}
	
	/**
	 * Returns the view that has been set.
	 */
	public ActionContext getView() {
		return view;
	}
}
