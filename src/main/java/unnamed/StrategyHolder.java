/*
 * Holds five ad source queues and five rules that build them. createRequest makes a
 * NamedSourceQueue for a tag and sets its request count from indexOf, which each rule reads from
 * one index field of the loaded ad config's strategy setting, or returns 1 when the config or
 * setting is missing.
 */
package unnamed;

public class StrategyHolder {

    public AdSourceQueue primaryStrategy; //策略
    public AdSourceQueue secondaryStrategy;
    public AdSourceQueue tertiaryStrategy;
    public AdSourceQueue fallbackStrategy;
    public AdSourceQueue lastStrategy;

    public abstract static class BaseStrategy implements IndexResolver {

        /**
         * The tag only names the queue; no rule's indexOf reads it, so the count comes from
         * configuration alone. Example: secondaryIndex 3 gives requestCount 3 for
         * SecondaryStrategyRule; with no config, 1.
         */
        public AdSourceQueue createRequest(String tag) {
            AbstractAdSource request = new NamedSourceQueue(tag);
            request.requestCount = indexOf(tag);

            StringUtils2.checkDecodedThree("VUtDV1tpcnFufmJzdA==", "y6y01ouMaA==", "cNuwqdm3oNqNvsiLhta/p9Wggd2RqA==");
            return request;
        }

        /**
         * Loads the ad config on every call and returns its strategy setting, or null if either is
         * missing; each indexOf calls this twice, loading the config twice per lookup.
         */
        public AdConfig2.AdStrategySetting getCurrentSetting() {
            AdConfig2 config = AdPositionCache.loadAdConfig();
            if (config != null) {
                AdConfig2.AdStrategySetting strategySetting = config.strategySetting;
                if (strategySetting != null) {
                    return strategySetting;
                }
            }
            return null;
        }
    }

    public static final class PrimaryStrategyRule extends BaseStrategy {

        @Override
        public int indexOf(String str) {
            if (getCurrentSetting() != null) {
                return getCurrentSetting().primaryIndex;
            }
            return 1;
        }
    }

    public static final class SecondaryStrategyRule extends BaseStrategy {

        @Override
        public int indexOf(String str) {
            if (getCurrentSetting() != null) {
                return getCurrentSetting().secondaryIndex;
            }
            return 1;
        }
    }

    public static final class TertiaryStrategyRule extends BaseStrategy {

        @Override
        public int indexOf(String str) {
            if (getCurrentSetting() != null) {
                return getCurrentSetting().tertiaryIndex;
            }
            return 1;
        }
    }

    public static final class FallbackStrategyRule extends BaseStrategy {

        @Override
        public int indexOf(String str) {
            if (getCurrentSetting() != null) {
                return getCurrentSetting().fallbackIndex;
            }
            return 1;
        }
    }

    public static final class LastStrategyRule extends BaseStrategy {

        @Override
        public int indexOf(String str) {
            if (getCurrentSetting() != null) {
                return getCurrentSetting().lastIndex;
            }
            return 1;
        }
    }
}
