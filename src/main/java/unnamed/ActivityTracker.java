/*
 * Keeps a process-wide registry of activity-name keywords per tag and records which tags match
 * each activity as it is created. putKeywords registers a tag's keywords and clears any earlier
 * match for it. onActivityCreated runs matchActivityKeys, which marks a tag as matched when the
 * activity's local class name contains one of its keywords. removeKeyword consumes a match by
 * dropping both the match and the keywords. isDuplicate keeps a separate per-tag set of seen
 * content for de-duplication.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  // activity 名称
  public HashSet<String> activityNames;

  // 与当前页面匹配的 key 集合
  public HashSet<String> matchedKeys;

  public float lastTouchX;
  public float lastTouchY;

  public boolean isInForeground;

  // 记录每个 tag 的关键字
  public ConcurrentHashMap<String, ArrayList<String>> activityKeywords;

  // 记录每个 tag 已出现过的内容
  public ConcurrentHashMap<String, HashSet<String>> seenKeys;

  /**
   * Single shared instance; volatile so the double-checked locking in getInstance publishes a
   * fully constructed object to other threads.
   */
  public static volatile ActivityTracker instance;

  public ActivityTracker() {
    ClogTemp.decode("");
    activityNames = new HashSet<>();
    matchedKeys = new HashSet<>();
    activityKeywords = new ConcurrentHashMap<>();
    seenKeys = new ConcurrentHashMap<>();
  }

  public static ActivityTracker getInstance() {
    if (instance == null) {
      synchronized (ActivityTracker.class) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
          instance = new ActivityTracker();
        }
      }
    }
    return instance;
  }

  public void putKeywords(String tag, ArrayList<String> keywords) {
    try {
      // Clearing the old match first means a re-registered tag is not reported as matched until an
      // activity matching the new keyword list is created.
      this.matchedKeys.remove(tag);
      this.activityKeywords.put(tag, keywords);
    } catch (Exception ignore) {}

  }

  public boolean removeKeyword(String adPositionTypeId) {
    try {
      // A tag that has not matched returns false and keeps its keywords registered.
      if (!this.matchedKeys.contains(adPositionTypeId)) {
        return false;
      }
      this.matchedKeys.remove(adPositionTypeId);
      this.activityKeywords.remove(adPositionTypeId);
    } catch (Exception ignore) {
      return true;
    }

    return true;
  }

  /**
   * 去重
   * @param tag tag
   * @param key 内容
   * @return 是否重复
   */
  public boolean isDuplicate(String tag, String key) {
    // Null or empty content is never reported as a duplicate and is not recorded.
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    try {
      HashSet<String> set = seenKeys.get(tag);
      // The first key for a tag creates its set and counts as new; after that, HashSet.add
      // returning false means the key was already there. Example: keys a, b, a give false, false,
      // true.
      if (set == null) {
        set = new HashSet<>();
        set.add(key);
        seenKeys.put(tag, set);
        return false;
      }
      return set.add(key) == false;
    } catch (Throwable ignore) {
    }
    return false;
  }

  /**
   * 匹配当前的页面和保存的 AdPositionType 是否一致
   */
  public final void matchActivityKeys(Activity activity) {
    // Iterating a ConcurrentHashMap entry set does not throw if putKeywords runs at the same time.
    Set<Map.Entry<String, ArrayList<String>>> set = activityKeywords.entrySet();
    Iterator<Map.Entry<String, ArrayList<String>>> iterator = set.iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, ArrayList<String>> entry = iterator.next();
      ArrayList<String> keywords = entry.getValue();
      if (keywords != null) {
        for (String keyword : keywords) {
          // Substring match, so one keyword can match several activities; a tag hit by several
          // keywords is stored once because matchedKeys is a set.
          if (activity.getLocalClassName().contains(keyword)) {
            matchedKeys.add(entry.getKey());
          }
        }
      }
    }
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    try {
      matchActivityKeys(activity);
    } catch (Exception ignore) {}
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    try {
      String key = activity.getLocalClassName();
      isInForeground = false;
      activityNames.remove(key);
    } catch (Exception ignore) {}
  }
}
