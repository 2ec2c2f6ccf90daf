/*
 * Pairs an image path with an integer style, and equality and hashing use both values.
 */
package unnamed

data class ImageBean(val path: String, val style: Int)
