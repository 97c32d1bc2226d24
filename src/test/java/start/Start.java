/*
 * Drives the launcher activity through the lifecycle phases in order, each wrapped by step. step
 * prints the phase's name, catches anything the phase throws so that later phases still run, and
 * then idles the main looper. The window is dumped as an indented view tree once the activity is
 * visible, and the confirmation dialog is dumped too when the back key is asked for. All output
 * goes to System.out, and the lines from say are marked by a leading ==.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not a test; surefire runs it only when asked by name, see the README): the host's part of
 * starting the app under Robolectric. It resolves the launcher activity from the manifest, runs it through
 * its lifecycle, runs the main looper so the queued tasks run, and prints the log, the engine stand-in's
 * calls (its own lines) and what the window shows. -Dback=yes|no presses the back key and answers the
 * exit confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; if the manifest has no launcher activity, get(0) throws and
        // nothing is started.
        String name = found.get(0).activityInfo.name;
        say("launcher activity " + name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main);
        step("create", controller::create);
        step("start", controller::start);
        step("resume", controller::resume);
        // visible() is not wrapped in step, so a throw from it ends the run.
        controller.visible();
        idle();
        show(controller.get());
        String back = System.getProperty("back");
        if (back != null) {
            step("back key", () -> controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            // The latest dialog may be null or one already closed; instanceof rejects null, and
            // isShowing rejects a closed dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                show(dialog.getWindow().getDecorView(), "dialog: ");
                // -Dback=yes presses the positive button; no, or any other value, presses the
                // negative one.
                int which = "yes".equals(back) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE;
                step("answer " + back, () -> ((AlertDialog) dialog).getButton(which).performClick());
                say("activity finishing: " + controller.get().isFinishing());
            } else {
                say("no confirmation dialog shows");
            }
        }
        // These phases run even when the answer has finished the activity. stop runs again after
        // restart, so destroy comes after a stop.
        step("pause", controller::pause);
        step("stop", controller::stop);
        step("restart", controller::restart);
        step("stop", controller::stop);
        step("destroy", controller::destroy);
        say("end");
    }

    /**
     * It catches Throwable, so errors as well as exceptions are printed with their stack trace,
     * and the looper is still idled afterwards.
     */
    private static void step(String name, Runnable step) {
        say(name);
        try {
            step.run();
        } catch (Throwable t) {
            say(name + " threw " + t);
            t.printStackTrace(System.out);
        }
        idle();
    }

    /**
     * idleFor moves the main looper's clock on by three seconds and runs each task that falls due;
     * tasks posted for a later time stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void show(Activity activity) {
        say("window of " + activity.getClass().getSimpleName() + ":");
        show(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Each line holds the indent, the simple class name, the hex id if one is set, the text for a
     * TextView, gone or invisible when the view is not visible, and then width x height. For
     * example, a visible TextView with id 0x1 and text Hi prints TextView id=0x1 text="Hi" 200x50.
     * Children follow depth first, two spaces further in.
     */
    private static void show(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" id=0x").append(Integer.toHexString(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        System.out.println(line.append(' ').append(view.getWidth()).append('x').append(view.getHeight()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                show(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void say(String what) {
        // The line is flushed at once, so the marker is written before the next step's output.
        System.out.println("== " + what);
        System.out.flush();
    }
}
