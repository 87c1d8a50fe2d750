/*
 * Checks the launcher wiring: the package's launch intent resolves to MainActivity, and each menu
 * button starts the expected list. The three arrays pair a button, a list class and a RecyclerView
 * id by index. Each started intent is then used to build its list, which must show at least one
 * row.
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheMenuAndEachEntryOpensItsList() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so this fails if MainActivity stops being the
        // launch activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        int[] buttons = {R.id.topicQuizzes, R.id.mockTests, R.id.studyNotes};
        Class<?>[] lists = {RecyclerSetup.class, MockRecyclerSetup.class, StudyRecyclerSetup.class};
        int[] rows = {R.id.my_recycler_view, R.id.my_recycler_view2, R.id.my_recycler_view1};
        for (int i = 0; i < 3; i++) {
            main.findViewById(buttons[i]).performClick();
            // Read right after each click, so each button is matched with the one intent it
            // started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            // The list starts from that intent: RecyclerSetup needs its "quiz_mode" extra.
            Activity list = Robolectric.buildActivity(lists[i].asSubclass(Activity.class), next).setup().get();
            assertTrue(((RecyclerView) list.findViewById(rows[i])).getAdapter().getItemCount() > 0);
        }
    }
}
