/*
 * Resolves a tag to an object, given source and previous contexts.
 */
package app.diagram;

public interface Resolver {
	
	public Object resolve(ResolveContext source, Object tag, ResolveContext previousTransient);
	
}
