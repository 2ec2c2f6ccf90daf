package unnamed;

public interface ObjectFilter {
  boolean matches(Object entity);
}
