package unnamed;

/**
 * <p>
 * Boolean Operation
 * </p>
 */
public interface BooleanCondition {
    /**
     * true or false
     *
     * @return true Execute
     */
    boolean isValid();
}
