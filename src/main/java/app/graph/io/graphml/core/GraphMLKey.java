package app.graph.io.graphml.core;

/**
 * One GraphML key declaration. Its values are those of the graph's data provider registered under
 * the key's name.
 */
public class GraphMLKey {
	
	/**
	 * Domain of keys for vertices, which GraphML calls nodes.
	 */
	public static final String FOR_NODE = "node";
	
	/**
	 * Domain of keys for links, which GraphML calls edges.
	 */
	public static final String FOR_EDGE = "edge";
	
	/**
	 * Domain of keys for both vertices and links.
	 */
	public static final String FOR_ALL = "all";
	
	private final String name;
	private final String domain;
	private final String type;
	
	/**
	 * @param name attr.name of the key, and the key of the graph's data provider
	 * @param domain one of FOR_NODE, FOR_EDGE, FOR_ALL
	 * @param type attr.type: boolean, int, long, float, double or string
	 */
	public GraphMLKey(String name, String domain, String type) {
		this.name = name;
		this.domain = domain;
		this.type = type;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDomain() {
		return domain;
	}
	
	public String getType() {
		return type;
	}
	
	/**
	 * Returns whether the key holds values for the given domain.
	 */
	public boolean appliesTo(String domain) {
		return this.domain.equals(domain) || FOR_ALL.equals(this.domain);
	}
	
	/**
	 * Converts the text of a data element to a value of the key's type.
	 */
	public Object toValue(String text) {
		String s = text.trim();
		if("boolean".equals(type)) return Boolean.valueOf(s);
		if("int".equals(type)) return Integer.valueOf(s);
		if("long".equals(type)) return Long.valueOf(s);
		if("float".equals(type)) return Float.valueOf(s);
		if("double".equals(type)) return Double.valueOf(s);
		return text;
	}
}
