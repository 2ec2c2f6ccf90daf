package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Where a waterfall stands: the loader it rests on, the one to try next, the best loaded one and its rival. */
public class AdChainState {
    public AdLoader baseLoader;
    public AdLoader nextLoader;
    public AdLoader bestLoader;
    public AdLoader candidateLoader;
    /** How long the tier waits for its loaders. */
    public long timeout;
}
