/*
 * Runs a stat store on its own background thread. Messages 101 to 104 reset and clean the table,
 * delete rows by session ids, count rows and report them once a threshold is met, or insert one
 * stat. handleMessage first tries to wrap a Runnable inside the database's invalidation tracker,
 * then dispatches, and reposts a message whose dispatch hit a locked database. Reporting runs
 * call() inside a database transaction, so unsent rows are read and marked as sending together
 * before statsRepository reports them.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatFlushHandler implements Handler.Callback, Callable {

  public final StatReporter2 statsRepository;
  public final Handler handler;
  public final Flushable listener;

  public StatFlushHandler(final StatConfig statConfig, final Flushable listener) {
    this.statsRepository = new StatReporter2(statConfig);
    this.listener = listener;

    final String threadName = StringDecoder.decode(
        "");
    // All messages are handled on this started thread one at a time, so the DAO calls below run
    // off the caller's thread.
    HandlerThread handlerThread = new HandlerThread(threadName);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper(), this);
  }

  /**
   * set once the invalidation tracker's runnable has been wrapped
   */
  public volatile boolean hookInstalled = false;

  @Override
  public boolean handleMessage(Message msg) {
    if (msg == null) {
      return false;
    }

    // Wrap a Runnable field of the invalidation tracker, reached by reflection, only once
    if (!hookInstalled) {
      // The flag is set only when a non-null Runnable was found and replaced; if the field is
      // missing or null, or reflection throws, the attempt repeats on the next message.
      try {
        InvalidationTracker tracker = StatDatabaseProvider.database().getInvalidationTracker();
        Field observerField = tracker.getClass().getDeclaredField(
            StringDecoder.decode(""));
        observerField.setAccessible(true);
        Runnable oldObserver = (Runnable) observerField.get(tracker);
        if (oldObserver != null) {
          observerField.set(tracker,
              new InvalidationRunnableWrapper(this, oldObserver));
          hookInstalled = true;
        }
      } catch (Exception ignored) {
        StringDecoder.decode(
            "");
      }
    }

    try {
      dispatchMessage(msg);
    } catch (SQLiteDatabaseLockedException lockedException) {

      // A locked database makes a copy of the message to repost. A first failure wraps the
      // original obj in a MessagePayload with retryCount 1 and retries after 3 s. A payload
      // already at 1 ends any open transaction and retries after 5 s, repeating while the lock
      // persists; any other count rethrows. Full-disk and disk I/O errors are only printed, so
      // that message is dropped.
      Message resendMsg = Message.obtain(msg);
      if (resendMsg.obj instanceof MessagePayload) {
        MessagePayload payload = (MessagePayload) resendMsg.obj;
        if (payload.retryCount == 1) {

          // process failure, rollback
          if (StatDatabaseProvider.database().inTransaction()) {
            StatDatabaseProvider.database().endTransaction();
          }

          StringDecoder.decode(
              "");
          StringDecoder.decode(
              "");
          handler.sendMessageDelayed(resendMsg, 5000L);
        } else {
          // rethrow
          throw lockedException;
        }
      } else {
        MessagePayload newPayload = new MessagePayload();
        newPayload.retryCount = 1;
        newPayload.payload = resendMsg.obj;
        resendMsg.obj = newPayload;
        StringDecoder.decode(
            "");
        StringDecoder.decode(
            "");
        handler.sendMessageDelayed(resendMsg, 3000L);
      }
    } catch (SQLiteFullException ignored) {
      ignored.printStackTrace();
    } catch (SQLiteDiskIOException ignored) {
      ignored.printStackTrace();
    }

    // Returning false lets the Handler also run its own handleMessage for this message.
    return false;
  }

  /**
   * Each case unwraps a MessagePayload first, because a retried message carries its original obj
   * inside one.
   */
  public final void dispatchMessage(Message msg) {
    String type;
    Object payload = msg.obj;
    switch (msg.what) {
      case 101: {
        StatDatabaseProvider.statDao().resetSending();
        StatDatabaseProvider.statDao().cleanUp();
        type = StringDecoder.decode(
            "");
      }
      break;
      case 102: {
        JSONObject stringIds;
        if (payload instanceof MessagePayload) {
          stringIds = (JSONObject) ((MessagePayload) payload).payload;
        } else {
          stringIds = (JSONObject) payload;
        }
        List<String> ids = null;
        // Collects one string per JSON object in the array; a missing or empty array leaves ids
        // null, so nothing is deleted.
        if (stringIds != null) {
          JSONArray idObjs = stringIds.optJSONArray(
              StringDecoder.decode(
                  ""));
          if (idObjs != null && idObjs.length() != 0) {
            ids = new ArrayList<>(idObjs.length());
            for (int i = 0; i < idObjs.length(); i++) {
              JSONObject item = idObjs.optJSONObject(i);
              String sessionId = item.optString(StringDecoder.decode(
                  ""));
              ids.add(sessionId);
            }
          }
        }

        if (ids != null && !ids.isEmpty()) {
          StatDatabaseProvider.statDao().deleteBySessionIds(ids);
          type = StringDecoder.decode(
              "") + ids;
        }
      }
      break;
      case 103: {
        type = StringDecoder.decode(
            "");
        // The threshold is the Integer posted by scheduleFlush, unwrapped if the message was
        // retried.
        int threshold = payload instanceof MessagePayload ?
            (Integer) ((MessagePayload) payload).payload : (Integer) payload;
        int statCount = 0;
        try {
          statCount = StatDatabaseProvider.statDao().count();
        } catch (Exception e) {
          type = StringDecoder.decode(
              "");
        }
        // Any stored stats also trigger the listener's scheduleFlush(2), whatever the threshold.
        if (listener != null && statCount != 0) {
          ((StatReporter) listener).scheduleFlush(2);
        }

        // For example, after scheduleFlush(5), 3 stored rows report nothing while 7 do; a service
        // reporting isDisableAndroidId skips reporting entirely.
        if (statCount != 0 && statCount >= threshold) {
          IModuleSceneAdService iModuleSceneAdService = (IModuleSceneAdService) ServiceRegistry.services.get(
              IModuleSceneAdService.class.getCanonicalName());
          if (iModuleSceneAdService.isDisableAndroidId()) {
            type = StringDecoder.decode(
                "");
            break;
          }
          try {
            // runInTransaction(this) runs call() below and returns its list of marked stats for
            // reporting.
            List<Stat> callResult = (List<Stat>) StatDatabaseProvider.database().runInTransaction(this);
            statsRepository.report(callResult);
            type = StringDecoder.decode(
                "") + callResult;
          } catch (SQLiteFullException exception) {
            exception.printStackTrace();
          }
        }
      }
      break;
      case 104: {
        Stat stat;
        if (payload instanceof MessagePayload) {
          stat = (Stat) ((MessagePayload) payload).payload;
        } else {
          stat = (Stat) payload;
        }
        try {
          StatDatabaseProvider.statDao().insert(stat);
        } catch (SQLiteFullException e) {
          e.printStackTrace();
        }
        type = StringDecoder.decode(
            "") + stat;
      }
      break;
      default:
        break;
    }
  }

  /**
   * Posts a 103 message whose obj is the threshold; the value is compared against the row count.
   */
  public void scheduleFlush(int statCount) {
    Message message = handler.obtainMessage(103, statCount);
    handler.sendMessage(message);
  }

  @Override
  public Object call() throws Exception {
    // Runs inside the transaction started in case 103, so cleanup, reading unsent rows and marking
    // their session ids as sending commit together. A failed query yields an empty list, so
    // nothing is marked.
    StatDatabaseProvider.statDao().cleanUp();
    List<Stat> unfinishedLog;
    try {
      unfinishedLog = StatDatabaseProvider.statDao().queryUnsent();
    } catch (Exception e) {
      unfinishedLog = new ArrayList<>();
      StringDecoder.decode("");
    }
    List<String> oldOnesSessionId = new ArrayList<>();
    if (!unfinishedLog.isEmpty()) {
      for (Stat stat : unfinishedLog) {
        oldOnesSessionId.add(stat.sessionId);
      }
      StatDatabaseProvider.statDao().markSending(oldOnesSessionId);
    }
    return unfinishedLog;
  }

  /**
   * Wraps a retried message's original obj and counts its retries; retryCount 1 marks one earlier
   * lock failure.
   */
  public static class MessagePayload {

    public int retryCount;
    public Object payload;

  }
}
