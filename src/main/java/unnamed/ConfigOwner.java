package unnamed;

/** The builder of the image loader that a ConfigBuilderFactory belongs to. */
public class ConfigOwner {
}
