package unnamed;

public interface StoreMixin {
}
