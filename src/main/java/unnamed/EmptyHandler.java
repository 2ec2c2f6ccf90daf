/*
 * Final class implementing FlowCollector without declaring any members of its own.
 */
package unnamed;

public final class EmptyHandler implements FlowCollector {
}
