/*
 * Final FlowCollector implementation that declares no members of its own.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyContinuationB2 implements FlowCollector {
}
