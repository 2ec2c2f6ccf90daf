package com.eltaria.callshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callshow.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app as Android would under Robolectric: the launcher activity from the manifest, then each activity it starts. */
public final class AppRun {
    public final List<Activity> opened = new ArrayList<>();
    /** Started intents that name no activity of the app (a system page): kept, not opened. */
    public final List<Intent> unopened = new ArrayList<>();
    private final boolean print;

    public AppRun(boolean print) {
        this.print = print;
    }

    /** The launcher activity named by the manifest's MAIN / LAUNCHER intent filter, created, started and resumed. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No APK here: the app's channel reader has no file to read (its file mode is a hidden string, "" here).
        app.getApplicationInfo().sourceDir = "";
        // The app's Lottie animations are named by hidden strings ("" here: no such asset), and Lottie throws on a failed
        // load that has no listener; on this host their loads are dropped, so the views show no animation.
        LottieTask.EXECUTOR = command -> { };
        // A coroutine that fails on the main thread hands its exception to that thread's handler, where the analytics SDK's
        // handler would end the process: such a failure (a task that reached a hidden string) is printed, as in runUntil.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> System.out.println("task failed: " + e + " at " + where(e)));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setClassName(app, found.get(0).activityInfo.name);
        // The broadcasts the Application sent from onCreate arrive first. Their actions are hidden strings, all "" here, so
        // CallReceiver takes the dismiss broadcast for an outgoing call and fails on a system service named "".
        runUntil(() -> true, 0);
        return open(main);
    }

    /** Starts the app, agrees to the privacy terms when they are asked for, and waits for the main screen. */
    public MainActivity toMainScreen() throws Exception {
        launch();
        runUntil(() -> dialog() != null || last(MainActivity.class) != null, 10_000);
        if (dialog() instanceof AlertDialog) ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        if (!runUntil(() -> last(MainActivity.class) != null, 60_000)) throw new AssertionError("the main screen did not open");
        return last(MainActivity.class);
    }

    /**
     * Opens a screen through the app's router by the path its @Route declares (the app's own callers name these paths
     * with hidden strings, "" here), and waits until it is open.
     */
    public <T extends Activity> T route(String path, Class<T> type) throws Exception {
        int before = opened.size();
        ARouter.getInstance().build(path).navigation(last(MainActivity.class));
        if (!runUntil(() -> opened.subList(before, opened.size()).stream().anyMatch(type::isInstance), 10_000)) {
            throw new AssertionError(path + " did not open");
        }
        return last(type);
    }

    /**
     * Shows the fragment of a route, as the main screen does with each tab the server lists. Here the main screen's pager
     * stops at its first tab (ThemeListFragment reads its arguments under hidden keys, "" here, where the main screen put
     * the tab's path), and no page after it is made; so the fragment gets a host of its own.
     */
    public <T extends Fragment> T fragment(String path, Class<T> type) throws Exception {
        // The main screen's work first, that first page's failure among it.
        MainActivity main = last(MainActivity.class);
        runUntil(() -> main == null || !main.getSupportFragmentManager().getFragments().isEmpty(), 10_000);
        runUntil(() -> false, 1_000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        opened.add(host);
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        if (!runUntil(() -> fragment.getView() != null, 10_000)) throw new AssertionError(path + " did not show");
        return type.cast(fragment);
    }

    /** Runs the main looper (its clock moving on) and lets the app's threads work, opening each activity started meanwhile, until the condition holds. */
    public boolean runUntil(BooleanSupplier done, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            } catch (RuntimeException e) {
                // Tasks that reach a hidden string ("" here: an ARouter path, a system service name) fail; printed, not fatal.
                System.out.println("task failed: " + e + " at " + where(e));
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            else if (next != null) unopened.add(next);
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // As in runUntil: a task the activity's start runs reached a hidden string; printed, not fatal.
            System.out.println("task failed: " + e + " at " + where(e));
        }
        Activity activity = controller.get();
        opened.add(activity);
        if (print) System.out.println("activity: " + type.getName() + " " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** The first frame of a failure's stack; the JVM drops the stack of an exception that it throws often. */
    private static Object where(Throwable e) {
        return e.getStackTrace().length > 0 ? e.getStackTrace()[0] : "(no stack)";
    }

    /** The dialog showing now, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            if (print) System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            return dialog;
        }
        return null;
    }

    public <T extends Activity> T last(Class<T> type) {
        for (int i = opened.size() - 1; i >= 0; i--) if (type.isInstance(opened.get(i))) return type.cast(opened.get(i));
        return null;
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
