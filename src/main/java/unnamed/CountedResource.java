/*
 * Declares a resource that reports a count and can be cleared.
 */
package unnamed;

public interface CountedResource {

  int getCount();

  void clear();

}
