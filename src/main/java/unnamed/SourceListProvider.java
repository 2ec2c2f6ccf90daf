package unnamed;

import java.util.List;

/** The ad sources the ad config allows, and how many of them a position may use. */
public class SourceListProvider implements AdProvider {
    public int limit;
    public List<String> sources;
    public boolean hasSources;
}
