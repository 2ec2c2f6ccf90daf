/*
 * Exposes a model class, its SubscriberInfo decoders and a parent descriptor, so descriptors can
 * form a chain.
 */
package unnamed;

public interface ComponentDescriptor {
    SubscriberInfo[] getDecoders();

    Class<?> getModelClass();

    ComponentDescriptor getParent();
}
