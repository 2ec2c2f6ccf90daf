package unnamed;

/** Told of clicks on the buttons of a web page's action bar. */
public interface ActionBarClickListener {
}
