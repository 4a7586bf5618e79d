/*
 * Orders ValueEntry objects by their value fields via Comparisons.compare; any other argument type
 * fails the cast.
 */
package app.diagram;

import java.util.Comparator;

/*default*/ class ValueComparator implements Comparator {
	
	private final ValueSorter owner;
	
	/*default*/ ValueComparator(ValueSorter owner) {
		this.owner = owner;
	}
	
	public int compare(Object o1, Object o2) {
		ValueEntry entry1 = (ValueEntry)o1;
		ValueEntry entry2 = (ValueEntry)o2;
		return app.util.Comparisons.compare(entry1.value, entry2.value);
	}
	
}
