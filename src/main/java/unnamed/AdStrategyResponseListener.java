/*
 * Turns a strategy file response into a LayoutConfig and hands it to the callback, then fetches
 * whatever strategies the cache could not supply. Flash entries become primary sections with
 * nested groups and slots. Address entries become secondary sections that carry a URL and no
 * groups. Each address section takes its groups from the cached LayoutConfig, matched by strategy
 * id; sections without cached groups are queued for network loading. The callback fires once,
 * before any fetch starts, and the fetches share one CountDownLatch that a LatchTimer task also
 * receives.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The class {@code AdStrategyResponseListener} represents an ad strategy response listener. When listener receives the ad strategy response,
 * it parses the response into a LayoutConfig and calls the callback's onResponse.
 */
public final class AdStrategyResponseListener implements Response.Listener {

    /**
     * The ad strategy state of manager
     */
    public final ConfigStore3 strategyManager;
    /**
     * The request callback
     */
    public final Response.Listener<LayoutConfig> callback;

    public AdStrategyResponseListener(ConfigStore3 adStrategyManager, Response.Listener<LayoutConfig> callback) {
        this.strategyManager = adStrategyManager;
        this.callback = callback;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public final void onResponse(Object o) {

        final ConfigStore3 adStrategyState = this.strategyManager;
        final Response.Listener<LayoutConfig> callback = this.callback;
        // The listener is untyped, so the payload is cast here; any other object type throws
        // ClassCastException.
        final AdAutoStrategyFileProto.AdAutoStrategyFileResponse response =
                (AdAutoStrategyFileProto.AdAutoStrategyFileResponse) o;

        // 1. parsing the flash and address strategy
        final LayoutConfig layoutConfig = new LayoutConfig();
        // parse the flash strategy
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> configList = response.getFlashList();
        if (configList != null) {
            layoutConfig.primarySections = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : configList) {
                final LayoutConfig.Section section = new LayoutConfig.Section();
                // The strategy id becomes the section title; the cache lookup below matches
                // sections by this title.
                section.title = config.getAutoStrategyId();
                section.position = config.getAdPositionType();
                List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groupList = config.getAdAutoStrategyTablesList();
                // Stays null when the proto list is empty, so a section can carry null groups
                // rather than an empty list.
                ArrayList<LayoutConfig.Group2> groups = null;
                if (groupList != null && groupList.size() > 0) {
                    groups = new ArrayList<>();
                    for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : groupList) {
                        final LayoutConfig.Group2 group2 = new LayoutConfig.Group2();
                        // The bid prices are narrowed by an int cast; for a floating value the
                        // fraction is dropped toward zero, so 12.9 becomes 12.
                        group2.level = group.getAbscissa();
                        group2.order = (int) group.getBidPriceHigh();
                        group2.depth = (int) group.getBidPriceLow();
                        List<AdAutoStrategyFileProto.AdAutoStrategyItem> itemList = group.getAutoStrategyDetailsList();
                        // As with groups, a group with no items keeps null slots.
                        ArrayList<LayoutConfig.Slot> slots = null;
                        if (itemList != null && itemList.size() > 0) {
                            slots = new ArrayList<>();
                            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : itemList) {
                                final LayoutConfig.Slot slot = new LayoutConfig.Slot();
                                // The ecpm gaps are narrowed to int the same way as the bid prices
                                // above.
                                slot.index = (int) item.getEcpmGapHigh();
                                slot.count = (int) item.getEcpmGapLow();
                                slot.priority = item.getOrdinate();
                                slot.weight = item.getProbability();
                                slots.add(slot);
                            }
                        }
                        group2.slots = slots;
                        group2.tags = group.getAdPlatformsList();
                        groups.add(group2);
                    }
                }
                section.groups = groups;
                layoutConfig.primarySections.add(section);
            }
        }
        // parse the address strategy
        List<AdAutoStrategyFileProto.AutoStrategyAddress> configAddrList = response.getAddrList();
        if (configAddrList != null) {
            layoutConfig.secondarySections = new ArrayList<>();
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : configAddrList) {
                final LayoutConfig.Section section = new LayoutConfig.Section();
                section.title = address.getAutoStrategyId();
                section.position = address.getAdPositionType();
                // Address sections start with no groups; they are filled from the cache or queued
                // for a fetch in step 2.
                section.groups = null;
                // The subtitle holds the address URL, which is read back as the fetch URL when
                // network loading starts.
                section.subtitle = address.getUrl();
                layoutConfig.secondarySections.add(section);
            }
        }
        // merge flash and address strategy
        ArrayList<LayoutConfig.Section> mergeList = new ArrayList<>();
        // The flash sections go first, so the final secondarySections lists flash sections
        // followed by address sections.
        mergeList.addAll(layoutConfig.primarySections);

        // schedule a task for each flash section
        for (LayoutConfig.Section section : layoutConfig.primarySections) {
            String strategyKey = SettingsCache.key;
            String cacheKey = SettingsCache.key;
            // One SectionTask is dispatched per flash section, before any address section is
            // looked at.
            TaskDispatcher.execute(new SectionTask(section));
            ArrayList<LayoutConfig.Group2> groups = section.groups;
            StringDecoder.decode("");
            StringDecoder.decode("");
            String title = section.title;
            StringDecoder.decode("");
            int groupsSize = section.groups != null ? section.groups.size() : 0;
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            int bidPriceSize = groups != null ? groups.size() : 0;
        }

        // 2. loading the ad flash and address strategy
        final AdStrategyCache adStrategyCache = adStrategyState.cache;
        final ArrayList<LayoutConfig.Section> sections = layoutConfig.secondarySections;
        // With no address sections, the callback receives secondarySections holding only the flash
        // sections, and no fetch or latch is created.
        if (sections == null || sections.size() == 0) {
            mergeList.addAll(new ArrayList<>());
            layoutConfig.secondarySections = mergeList;
            if (callback != null) {
                callback.onResponse(layoutConfig);
            }
            return;
        }
        // loadNetConfigs holds only the sections to fetch; mergeSections holds every address
        // section in input order.
        final ArrayList<LayoutConfig.Section> loadNetConfigs = new ArrayList<>();
        final ArrayList<LayoutConfig.Section> mergeSections = new ArrayList<>();
        // read config from cache
        String strategyKey = SettingsCache.key;
        // If no cached config is returned, nothing is matched and every address section is queued
        // for fetching.
        final LayoutConfig oldLayoutConfig = SettingsCache.loadConfig();
        for (int i = 0; i < sections.size(); i++) {
            LayoutConfig.Section section = sections.get(i);
            String strategyId = section.title;
            ArrayList<LayoutConfig.Group2> groups = null;
            if (oldLayoutConfig != null) {
                // look in the cached address sections first, then in the cached flash sections
                boolean found = false;
                // The cached address sections are searched first; the first title match wins.
                ArrayList<LayoutConfig.Section> oldsections = oldLayoutConfig.secondarySections;
                if (oldsections != null && oldsections.size() > 0) {
                    for (LayoutConfig.Section oldSection : oldLayoutConfig.secondarySections) {
                        // strategyId is dereferenced here, so each address section needs a
                        // non-null id.
                        if (strategyId.equals(oldSection.title)) {
                            groups = oldSection.groups;
                            found = true;
                            break;
                        }
                    }
                }
                // found is set on any title match, even one with null or empty groups, and such a
                // match stops the fallback search in the cached flash sections.
                if (!found) {
                    oldsections = oldLayoutConfig.primarySections;
                    if (oldsections != null && oldsections.size() > 0) {
                        for (LayoutConfig.Section oldSection : oldLayoutConfig.primarySections) {
                            if (strategyId.equals(oldSection.title)) {
                                groups = oldSection.groups;
                                break;
                            }
                        }
                    }
                }
            }
            // Non-empty cached groups are reused as they are, so this section is never fetched.
            if (groups != null && groups.size() > 0) {
                section.groups = groups;
                mergeSections.add(section);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }
            // Whether the cached groups were null or empty, the section goes to the fetch list
            // below.
            if (groups == null) {
                StringUtils2.checkDecodedThree("", "",
                        "");
            } else {
                StringUtils2.checkDecodedThree("", "",
                        "");
            }
            // add to net load list
            loadNetConfigs.add(section);
            mergeSections.add(section);
        }
        mergeList.addAll(mergeSections);
        // The merged list replaces secondarySections: flash sections first, then every address
        // section, cached or not.
        layoutConfig.secondarySections = mergeList;
        if (callback != null) {
            // The callback runs before the fetches start, so queued sections reach it still
            // without groups.
            callback.onResponse(layoutConfig);
        }
        final int count = loadNetConfigs.size();
        if (count > 0 && count != 0) {
            // The latch counts one per queued section; each one is either handed to a
            // LatchCallback or counted down at once.
            final CountDownLatch countDownLatch = new CountDownLatch(loadNetConfigs.size());
            // The start time is taken before any fetch is issued and is passed to the LatchTimer.
            final long startTime = System.currentTimeMillis();

            for (LayoutConfig.Section section : loadNetConfigs) {
                String url = section.subtitle;
                String strategyId = section.title;
                mergeSections.add(section);
                ArrayList<LayoutConfig.Group2> groups = section.groups;
                if (groups == null || groups.size() <= 0) {
                    LatchCallback response2 = new LatchCallback(adStrategyCache, countDownLatch, strategyId, url);
                    // The fetch is keyed by strategy id and uses the URL stored in subtitle; the
                    // LatchCallback gets the same cache, latch, id and URL.
                    adStrategyCache.strategyState.loader.fetchStrategy(strategyId, url, response2);
                } else {
                    // A section that already has groups counts down at once, so the latch does not
                    // wait for it.
                    countDownLatch.countDown();
                }
            }
            // The timer task is dispatched only after every fetch has been issued.
            TaskDispatcher.execute(new LatchTimer(countDownLatch, startTime));
        }
    }
}
