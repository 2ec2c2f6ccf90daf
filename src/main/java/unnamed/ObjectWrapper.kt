package unnamed

/** An item and the wrapper that carries it on, as StringUtils2.addAndWrap makes them. */
object ObjectWrapper {
    class Item

    class Wrapper(@JvmField val item: Item)
}
