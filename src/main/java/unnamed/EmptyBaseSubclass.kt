/*
 * Subclasses AdHelper.AdLoadListener with no overrides, so it keeps every inherited behavior.
 */
package unnamed

class EmptyBaseSubclass : AdHelper.AdLoadListener()
