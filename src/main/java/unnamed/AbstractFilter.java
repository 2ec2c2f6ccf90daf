/*
 * Base type for predicates that decide whether a given NamedBase definition is accepted.
 */
package unnamed;

public abstract class AbstractFilter {
	public abstract boolean accept(NamedBase classDef);
}
