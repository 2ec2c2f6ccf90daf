/*
 * Holds a fixed array of eight labels, seven produced through StringDecoder.decode.
 */
package unnamed

object LabelStrings {
   val labels = arrayOf("", StringDecoder.decode(""),
       StringDecoder.decode(""), StringDecoder.decode(""),
       StringDecoder.decode(""), StringDecoder.decode(""),
       StringDecoder.decode(""), StringDecoder.decode(""))
}
