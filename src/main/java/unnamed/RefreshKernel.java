package unnamed;

/** The refresh layout's kernel handed to its header and footer. */
public interface RefreshKernel {
}
