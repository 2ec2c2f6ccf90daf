package unnamed;

import java.util.ListIterator;

public interface TokenListProcessor {
    void processTokens(ListIterator<NamedNode> nodes);
}
