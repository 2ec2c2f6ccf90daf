package unnamed;

import java.util.Spliterator;

/** Holds the spliterator that a mapping step hands on. */
public final class SpliteratorHolder {
    public Spliterator spliterator;
}
