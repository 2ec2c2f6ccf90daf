package unnamed;

/** The owner of a statistics upload request, told of its network errors. */
public interface NetworkController {
}
