/*
 * Keeps ad listener registrations and a one-minute countdown that, once running, hands an
 * ExpiredAdReporter to TaskRunner on each one-second tick. While the static started flag is false,
 * register() only parks listeners in pendingRegistrations. Once started is true, register() checks
 * the config switch, adds the listener to monitoredListeners, attaches a lifecycle observer and
 * posts a MonitorStartEvent. checkStartEvent receives that event on the main thread and starts the
 * timer only when both started and startRequested are set; a stop event cancels it. onStateChanged
 * reacts to state flips only when the config's monitorMode is not 1. The flags and lists are
 * static, so every instance shares them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.xiang.yun.major.adcore.ad.lifecycle.MonitorObserver$1;
import com.xiang.yun.major.adcore.ad.lifecycle.MonitorObserver$2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 轮询机制
 */
public class AdLifecycleMonitor implements AdStateCallback, AdMonitorHost {

    //监听器列表
    public static final List<AdListener3> monitoredListeners = new ArrayList<>();

    //控制最大间隔时间，单位毫秒
    private final static long MAX_INTERNAL = 1000 * 60;

    //控制轮询间隔时间，单位毫秒
    private final static long POLL_INTERVAL = 1000;

    /**
     * Each ExpiredAdReporter scheduled by the timer wraps this one selector, which is built with
     * this monitor as its host.
     */
    public final AdCandidateSelector taskHandler = new AdCandidateSelector(this);

    //在 1 分钟的时间内每隔 1 秒执行一个任务。
    public final MonitorCountDownTimer countdownTimer = new MonitorCountDownTimer(MAX_INTERNAL,POLL_INTERVAL) {

        // The string built in this method is not stored; the only effect of a tick is handing a
        // new reporter to TaskRunner.
        @Override
        public void onTick(int millisUntilFinished) {
            StringUtils2.newDecodedBuilder("")
                    .append(StringDecoder.decode(""))
                    .append(millisUntilFinished == Integer.MAX_VALUE ? StringDecoder.decode("") : millisUntilFinished)
                    .append(StringDecoder.decode(""))
                    .append(Thread.currentThread().getName())
                    .toString();
            TaskRunner.execute(new ExpiredAdReporter(taskHandler));
        }
    };

    //广告监控是否开启
    public static boolean isAdMonitorEnabled(){
        // The result is true only when the loaded config, its data block and a monitorEnabled
        // value of 1 are all present; a null config or null data gives false.
        AdConfig2 adConfig = AdPositionCache.loadAdConfig();
        boolean enabled = false;
        if (adConfig != null) {
            AdConfig2.AdConfigData adConfigData = adConfig.adConfigData;
            if (adConfigData != null) {
                if (adConfigData.monitorEnabled == 1) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    //构建准备广告监听器队列
    public static final class PendingRegistration {
        public LifecycleOwner owner;
        public AdListener3 listener;
        /**
         * Left false by the constructor; nothing here sets it.
         */
        public boolean registered;

        public PendingRegistration (LifecycleOwner owner, AdListener3 listener) {
            this.owner = owner;
            this.listener = listener;
        }

    }

    //是否启动过倒计时轮询机制
    public static volatile boolean started = false;
    /**
     * register() sets this once started is true, and checkStartEvent requires both flags before it
     * starts the timer.
     */
    public static volatile boolean startRequested = false;

    /**
     * Holds listeners registered before started became true, as owner and listener pairs.
     */
    public static List<PendingRegistration> pendingRegistrations
            = new ArrayList<>();

    //加入监听器
    public static void register(@Nullable LifecycleOwner owner, @NonNull AdListener3 listener) {
        // Before start, registration is only recorded: the config switch is not consulted and no
        // start event is posted.
        if(!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Adding under the class monitor keeps concurrent registrations from corrupting the
            // ArrayList.
            synchronized (AdLifecycleMonitor.class){
                pendingRegistrations.add(new PendingRegistration(owner,listener));
            }

            if (owner != null){
                owner.getLifecycle().addObserver(new MonitorObserver$2(owner,listener));
            }
        }else {
            // This is set before the config check, so startRequested becomes true even when
            // monitoring is disabled and the listener is dropped.
            startRequested = true;
                if (! isAdMonitorEnabled()) {
                    //广告监控关闭不执行业务逻辑
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // Duplicates are not filtered, so registering the same listener twice adds it
                // twice.
                monitoredListeners.add(listener);

                StringDecoder.decode("");
                String message = StringDecoder.decode("") + listener;
                if (owner != null) {
                    owner.getLifecycle().addObserver(new MonitorObserver$1(listener));
                } else {
                    StringUtils2.newDecodedBuilder("")
                            .append(StringDecoder.decode(""))
                            .append(listener)
                            .toString();
                }
                // Every subscriber's checkStartEvent gets this event, and the timer starts only if
                // started is also true.
                EventBus.getDefault().post(new MonitorStartEvent(true));
        }
    }

    @Override
    public void onStateChanged(boolean newState) {
        // A monitorMode of 1 marks check mode, in which state changes are ignored; a missing
        // config or missing data counts as non-check mode.
        boolean result = false;
        AdConfig2 adConfig = AdPositionCache.loadAdConfig();
        if (adConfig != null && adConfig.adConfigData != null) {
            result = adConfig.adConfigData.monitorMode == 1;
        }

        StringUtils2.log("", "", "");
        //非检查模式下每次状态变更都触发检查动作
        if (!result){
            // A true state retries the start through the config gate and checkStartEvent; a false
            // state cancels the countdown at once.
            if (newState){
                if (!isAdMonitorEnabled()){
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                retryStart();
            }else{
                countdownTimer.cancel();
            }
        }
    }

    /**
     * A start event starts the timer only when both flags are set, and does nothing otherwise; any
     * stop event cancels the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(MonitorStartEvent event) {
        if (event.start){
            if (started && startRequested){
                countdownTimer.start();
            }else if (!started) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }else {
            countdownTimer.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Calls checkStartEvent directly rather than posting through EventBus, so it runs on the
     * caller's thread and not necessarily on the main thread.
     */
    public void retryStart(){
        if (isAdMonitorEnabled()) {
            checkStartEvent(new MonitorStartEvent(true));
        }else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
