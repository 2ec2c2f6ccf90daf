package unnamed;

/** One line of items in a flex container. */
public class FlexLine {
}
