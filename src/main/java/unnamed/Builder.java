package unnamed;

/** The builder an AdRequestInfo is made from (the pool lookups pass none). */
public class Builder {
}
