/*
 * Loads an ad auto-strategy protobuf from a file under the app's external files directory and
 * converts its tables into groups of slots for cached ad config items. When the file is absent,
 * unreadable, fails to parse or has no tables, handleStrategy asks the downloader reached through
 * strategyState to fetch it instead. In that case it skips URLs already pending or requested
 * within the last five minutes, and deletes any cached copy first. Otherwise each item in the
 * config from AdPositionCache whose title equals the strategy id receives the new groups and is
 * saved on a background task. strategyState must be assigned before handleStrategy takes the
 * download path.
 */
package unnamed;

import android.content.Context;

import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AdConfigStore {
    public static final String DIR_NAME = StringDecoder.decode("");
    public static AdConfigStore instance;
    public final Context context;
    /**
     * Supplies the downloader whose pending set, request times and disk cache handleStrategy reads
     * and updates.
     */
    public StrategyManager strategyState;

    public AdConfigStore(Context context) {
        this.context = context;
    }

    /**
     * Returns false without touching the disk when the file is null or missing, and also when
     * delete throws, so callers get one boolean either way.
     */
    public boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            return file.delete();
        } catch (Exception e) {
            String message = StringDecoder.decode("") + file.getAbsoluteFile();
            return false;
        }
    }

    /**
     * Null unless the file both exists and is readable; the directory is still created as a side
     * effect of getStrategyFile.
     */
    public File getExistingFile(String name) {
        File strategyFile = getStrategyFile(name);
        if (strategyFile.exists() && strategyFile.canRead()) {
            return strategyFile;
        }
        return null;
    }

    /**
     * The directory is made on demand, but the returned file itself may not exist yet.
     */
    public File getStrategyFile(String name) {
        File file = new File(this.context.getExternalFilesDir((String) null), DIR_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, name);
    }

    public void handleStrategy(String autoStrategyIdUrl, String requestUrl) {
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        try {
            File strategyFile = getStrategyFile(autoStrategyIdUrl);
            // A file that throws while parsing lands in the catch and is treated the same as a
            // missing one.
            adAutoStrategy = (!strategyFile.exists() || !strategyFile.canRead()) ? null : AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(strategyFile));
        } catch (Exception e) {
            e.printStackTrace();
            adAutoStrategy = null;
        }
        if (adAutoStrategy == null || adAutoStrategy.getAdAutoStrategyTablesList() == null || adAutoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            FileDownloader downloader = this.strategyState.downloader;
            // A download already in flight for this URL is not started again.
            if (downloader.pendingUrls.contains(autoStrategyIdUrl)) {
                StringUtils2.checkDecodedThree("", "", "");
                return;
            }
            Long recentTime = downloader.lastRequestTimes.get(autoStrategyIdUrl);
            // With no recorded request time the value is 0, so the five-minute check passes. A
            // repeat 120000 ms after the last request is skipped, and one at 300000 ms proceeds.
            long millis = recentTime != null ? recentTime.longValue() : 0;
            // Skip if the same strategy was requested within the last five minutes
            if (System.currentTimeMillis() - millis < 300000) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            // Recording the time and the pending mark before enqueueing makes a repeat call before
            // completion return early at the pending check.
            downloader.lastRequestTimes.put(autoStrategyIdUrl, Long.valueOf(System.currentTimeMillis()));
            downloader.pendingUrls.add(autoStrategyIdUrl);
            // Any copy still in the disk cache is deleted so the new download replaces it.
            File cachedFile = downloader.diskCache.getExistingFile(autoStrategyIdUrl);
            if (cachedFile != null) {
                boolean deleted = downloader.diskCache.deleteFile(cachedFile);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode(deleted ? "" : "");
            }
            downloader.enqueueDownload(autoStrategyIdUrl, requestUrl, new StrategyDownloadCallback(downloader, autoStrategyIdUrl));
            return;
        }
        ArrayList<AdConfig2.AdConfigSub> groups = null;
        String autoStrategyId = adAutoStrategy.getAutoStrategyId();
        adAutoStrategy.getAdPositionType();
        List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList = adAutoStrategy.getAdAutoStrategyTablesList();
        if (adAutoStrategyTablesList != null && adAutoStrategyTablesList.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable adAutoStrategyTable : adAutoStrategyTablesList) {
                AdConfig2.AdConfigSub adConfigSub = new AdConfig2.AdConfigSub();
                // Abscissa becomes level, and the high and low bid prices, narrowed to int by the
                // casts, become order and depth.
                adConfigSub.level = adAutoStrategyTable.getAbscissa();
                adConfigSub.order = (int) adAutoStrategyTable.getBidPriceHigh();
                adConfigSub.depth = (int) adAutoStrategyTable.getBidPriceLow();
                List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetailsList = adAutoStrategyTable.getAutoStrategyDetailsList();
                ArrayList<AdConfig2.Slot> slots;
                // A table with no details gets null slots rather than an empty list.
                if (autoStrategyDetailsList == null || autoStrategyDetailsList.size() <= 0) {
                    slots = null;
                } else {
                    slots = new ArrayList<>();
                    for (AdAutoStrategyProto.AdAutoStrategyDetail adAutoStrategyDetail : autoStrategyDetailsList) {
                        AdConfig2.Slot slot = new AdConfig2.Slot();
                        // The high and low eCPM gaps become index and count, ordinate becomes
                        // priority and probability becomes weight.
                        slot.index = (int) adAutoStrategyDetail.getEcpmGapHigh();
                        slot.count = (int) adAutoStrategyDetail.getEcpmGapLow();
                        slot.priority = adAutoStrategyDetail.getOrdinate();
                        slot.weight = adAutoStrategyDetail.getProbability();
                        slots.add(slot);
                    }
                }
                adConfigSub.slots = slots;
                adConfigSub.tags = adAutoStrategyTable.getAdPlatformsList();
                groups.add(adConfigSub);
            }
        }
        String positionKey = AdUnitIds.positionCacheKey;
        AdConfig2 oldConfig = AdPositionCache.loadAdConfig();
        // Both section lists are pooled in a set, so an item present in both is visited once.
        HashSet hashSet = new HashSet();
        if (oldConfig != null) {
            ArrayList<AdConfig2.AdConfigItem> arrayList = oldConfig.primarySections;
            if (arrayList != null) {
                hashSet.addAll(arrayList);
            }
            ArrayList<AdConfig2.AdConfigItem> arrayList2 = oldConfig.secondarySections;
            if (arrayList2 != null) {
                hashSet.addAll(arrayList2);
            }
        }
        if (hashSet.size() > 0) {
            for (AdConfig2.AdConfigItem adConfigItem : (HashSet<AdConfig2.AdConfigItem>) hashSet) {
                if (autoStrategyId.equals(adConfigItem.title)) {
                    // Every matching item receives the same groups list instance, and each one is
                    // persisted separately through TaskRunner.
                    adConfigItem.groups = groups;
                    TaskRunner.execute(new ConfigItemSaveTask(adConfigItem));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    groups.size();
                }
            }
        }
        StringUtils2.checkDecodedThree("", "", "");
    }
}
