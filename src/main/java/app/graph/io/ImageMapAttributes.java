package app.graph.io;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Data class for necessary information to create an image map for use in HTML documents
 * or elsewhere.
 */
public class ImageMapAttributes {
	/**
	 * SVG and XLink attribute for a linked resource.
	 */
	public static final String XLINK_HREF = "xlink:href";
	
	/**
	 * SVG and HTML attribute specifying a key combination to activate a link.
	 */
	public static final String ACCESS_KEY = "accesskey";
	
	/**
	 * SVG and HTML attribute specifying the coordinates of a mouse clickable link area.
	 */
	public static final String COORDS = "coords";
	
	/**
	 * HTML complement of {@link #XLINK_HREF}.
	 */
	public static final String HREF = "href";
	
	/**
	 * Attribute denoting the shape of a clickable area.
	 */
	public static final String SHAPE = "shape";
	
	/**
	 * TABINDEX attribute for HTML image maps.
	 */
	public static final String TAB_INDEX = "tabindex";
	
	/**
	 * ALT attribute for HTML image maps, specifying a text to represent a certain area in case
	 * the image is not visible.
	 */
	public static final String ALT = "alt";
	
	/**
	 * ALT attribute used in HTML image map areas.
	 */
	public static final String ALT_TEXT = "alt";

	/**
	 * TITLE attribute for HTML image maps.
	 */
	public static final String TITLE = "title";
	
	/**
	 * Possible value for the {@link #SHAPE} attribute denoting a rectangular clickable area.
	 */
	public static final String SHAPE_RECT = "rect";
	
	/**
	 * Possible value for the {@link #SHAPE} attribute denoting a circular clickable area.
	 */
	public static final String SHAPE_CIRCLE = "circle";
	
	/**
	 * Possible value for the {@link #SHAPE} attribute denoting a polygonal clickable area.
	 */
	public static final String SHAPE_POLYGON = "polygon";
	
	/**
	 * Key for the URL of an SWF file.
	 */
	public static final String SWF_URL = "swf_url";
	
	/**
	 * Key for the target that an SWF file should be loaded into.
	 */
	public static final String SWF_TARGET = "swf_target";
	/**
	 * Attributes of this image map data.
	 * For each (key,value) item in the Map, key and value are <em>Strings</em>.
	 */
	private Map attributes = new HashMap(1);
	
	public ImageMapAttributes() {
	}
	
	/**
	 * Returns an attribute of this image map data.
	 */
	public String getAttribute(String key) {
		return (String) attributes.get(key);
	}

	/**
	 * Returns if this ImageMapAttributes object holds any attributes.
	 */
	public boolean hasAttributes() {
		return !attributes.isEmpty();
	}

	/**
	 * Returns if the specified attribute has been set.
	 */
	public boolean containsAttribute(String key) {
		return attributes.containsKey(key);
	}
	
	/**
	 * Sets an attribute entry.  
	 * Both specified entries have to be Strings.
	 */
	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	/**
	 * Returns an iterator over all keys in this data object.
	 */
	public Iterator attributeNames() {
		return attributes.keySet().iterator();
	}
	
	public void clear() {
		attributes.clear();
	}
}
