/*
 * Declares an empty singleton object that holds no members or state.
 */
package unnamed

object SingletonHolder
