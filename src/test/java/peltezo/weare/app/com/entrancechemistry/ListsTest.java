/*
 * Starts each list screen with Robolectric, counts its rows, reads row titles and taps rows
 * through real touch events, so RecyclerItemClickListener handles the tap. Each tap is checked
 * against the activity it started and that activity's extras. The helpers tap, row, name and
 * questions are shared by the three tests. offlineAndBack must come last in each test, because it
 * switches the device offline and finishes the list.
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The three lists: their rows, a tap on a row, a tap offline, and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void topicListOpensEachTopicsQuiz() {
        // Started with the same extra that MainActivity gives it.
        RecyclerSetup list = Robolectric.buildActivity(RecyclerSetup.class,
                new Intent().putExtra("quiz_mode", "topics")).setup().get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view);
        // The 25 rows match the 25 entries in each MyData array.
        assertEquals(25, rows.getAdapter().getItemCount());
        // Every row opens its own topic: the category is the row's name, and the file holds qTotal
        // questions.
        for (int position = 0; position < 25; position++) {
            Intent quiz = tapOpens(list, rows, position, QuizLayout.class);
            assertEquals(name(rows, position), quiz.getStringExtra("category"));
            // The two extras must agree, because QuizLayout sizes its arrays from qTotal and then
            // parses that many "QQQ=" lines from content.
            assertEquals(quiz.getIntExtra("qTotal", 0), questions(quiz.getStringExtra("content")));
        }
        assertEquals("States of Matter", name(rows, 1));
        offlineAndBack(list, rows);
    }

    @Test
    public void mockListOpensEachMockTest() {
        MockRecyclerSetup list = Robolectric.buildActivity(MockRecyclerSetup.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view2);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("Mock Test 3", name(rows, 2));
        for (int position = 0; position < 6; position++) {
            Intent quiz = tapOpens(list, rows, position, QuizLayout.class);
            // Every mock test shares the category "Mock Test", which ReviewLayoutTest shows hides
            // the review's Submit button.
            assertEquals("Mock Test", quiz.getStringExtra("category"));
            assertEquals(15, quiz.getIntExtra("qTotal", 0));
            assertEquals(15, questions(quiz.getStringExtra("content")));
        }
        offlineAndBack(list, rows);
    }

    @Test
    public void studyListOpensStudyPages() {
        StudyRecyclerSetup list = Robolectric.buildActivity(StudyRecyclerSetup.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.my_recycler_view1);
        assertEquals(36, rows.getAdapter().getItemCount());
        assertEquals("Study Notes 2", name(rows, 1));
        Intent page = tapOpens(list, rows, 1, StudyPage.class);
        // A study page's content begins with an "SSS=" line, not the "QQQ=" lines of a quiz.
        assertTrue(page.getStringExtra("content").startsWith("SSS="));
        offlineAndBack(list, rows);
    }

    /** Taps a row as a finger would, with a touch at its centre. */
    private static void tap(RecyclerView rows, int position) {
        View row = row(rows, position);
        // getX and getY are relative to the RecyclerView, which is the frame these events are
        // dispatched in.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Dispatching to the RecyclerView lets its item touch listener intercept both events; a
        // DOWN then an UP 50 ms later at the same point is a single tap to GestureDetector.
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Past the double-tap time, so the next tap is a tap of its own.
        Screens.wait(1000);
    }

    private static Intent tapOpens(Activity list, RecyclerView rows, int position, Class<?> screen) {
        tap(rows, position);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own start and the offline check later sees an empty queue.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The row at a position, scrolled into view and laid out. */
    private static View row(RecyclerView rows, int position) {
        // findViewByPosition returns null for rows that are not laid out, so the row is scrolled
        // into view and given time first.
        rows.scrollToPosition(position);
        Screens.wait(100);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) row(rows, position).findViewById(R.id.textViewName)).getText().toString();
    }

    private static int questions(String content) {
        // A limit of -1 keeps every piece, so n markers give n + 1 pieces: "QQQ=a\nQQQ=b" splits
        // into "", "a\n" and "b", which is 2 questions.
        return content.split("QQQ=", -1).length - 1;
    }

    /** Offline a tap opens nothing and says why; Back asks first, and only "Yes, Exit" leaves. */
    private static void offlineAndBack(Activity list, RecyclerView rows) {
        Screens.goOffline();
        tap(rows, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        // On the review screen this button finishes the activity, but here the list must stay open
        // for the Back checks that follow.
        Screens.dialogShown("Internet Connectivity !").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        list.onBackPressed();
        AlertDialog exit = Screens.dialogShown("Abort");
        assertEquals("Exit this page ?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.wait(100);
        assertFalse(list.isFinishing());
        list.onBackPressed();
        Screens.dialogShown("Abort").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(100);
        assertTrue(list.isFinishing());
    }
}
