/*
 * Final FlowCollector implementation that adds no fields, members or behaviour of its own.
 */
package unnamed;

public final class ContinuationAdapterImpl implements FlowCollector
{
}
