/*
 * Subclass of AdLoader.AdLoadListener that adds no members, so every callback keeps the parent's
 * behaviour.
 */
package unnamed

class EmptyAdHandlerSubclass : AdLoader.AdLoadListener()
