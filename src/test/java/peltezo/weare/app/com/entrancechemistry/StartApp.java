/*
 * Launches the app's launcher activity under Robolectric and prints the visible text of its
 * screen, so it can run as a plain program. main runs the single test through JUnitCore, prints
 * any failure traces and exits. start resolves the launcher activity from the package manager and
 * drives it through its lifecycle. print then walks the view tree depth first.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric: launches the manifest's launcher activity as a
 * phone would and prints what its screen shows. The README's start command runs it; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // The exit code, 0 on success and 1 on any failure, lets the calling command tell a failed
        // start from a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the activity only by class name, so the class is loaded by
        // reflection, and this is the unchecked cast. A package with no launcher activity gives a
        // null intent, and this line then throws.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views exist as they
        // would on a phone.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        System.out.println("Started " + cls.getSimpleName() + ", the screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields extend TextView, so they print too, labelled by their class
        // name.
        if (view instanceof TextView) System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
