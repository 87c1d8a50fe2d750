/*
 * Test helpers that act on and read the Robolectric screen. Each one reads a view, changes the
 * shadowed system state or moves the main looper's clock, so a test can follow a click with a
 * plain check.
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * What the tests do and see as a user would: read a text, go offline, read the dialog shown, let
 * time pass, tell the placeholder images apart.
 */
class Screens {

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, code that asks this ConnectivityManager for one sees the device
        // as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static AlertDialog dialogShown(String title) {
        // Only the most recently shown dialog is checked, so call this right after the action that
        // should open it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void wait(int millis) {
        // Runs the main-looper tasks that fall due within this many milliseconds, so delayed posts
        // fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The raw image an ImageView shows, told apart by the placeholders' sizes. */
    static String imageShown(ImageView view) {
        Drawable d = view.getDrawable();
        // A drawable that is not a BitmapDrawable makes this cast throw.
        int width = ((BitmapDrawable) d).getBitmap().getWidth();
        // Widths 120, 100 and 80 mean question, explanation and page; any other width gives
        // unknown.
        return width == 120 ? "question" : width == 100 ? "explanation" : width == 80 ? "page" : "unknown";
    }
}
