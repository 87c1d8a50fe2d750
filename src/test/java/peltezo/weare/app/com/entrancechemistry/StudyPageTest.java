/*
 * Checks StudyPage's paging on a three-page content extra. Previous and next stop at the first and
 * last page. Back opens the Abort dialog. With the network gone, next shows a connectivity dialog
 * and leaves the page where it was. Content with no SSS= entries makes the activity finish at
 * once.
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyPageTest {

    private static StudyPage open(String content) {
        return Robolectric.buildActivity(StudyPage.class, new Intent().putExtra("content", content)).setup().get();
    }

    private static String shown(StudyPage page) {
        // Joins the page counter with the placeholder the image shows, for example "Page.1/2
        // question", so one assert checks both.
        return Screens.text(page, R.id.pageCount) + " " + Screens.imageShown((ImageView) page.findViewById(R.id.para));
    }

    @Test
    public void pagesTurnAndStopAtTheEnds() {
        // Each SSS= line names one page's placeholder. Three lines give pages 0 to 2, which is why
        // the counter reads /2.
        StudyPage page = open("SSS=page\nSSS=question\nSSS=explanation\n");
        assertEquals("Page.0/2 page", shown(page));
        page.findViewById(R.id.previous).performClick();
        assertEquals("Page.0/2 page", shown(page));
        page.findViewById(R.id.next).performClick();
        assertEquals("Page.1/2 question", shown(page));
        page.findViewById(R.id.next).performClick();
        // This second next is pressed on the last page and changes nothing, as the following
        // assert shows.
        page.findViewById(R.id.next).performClick();
        assertEquals("Page.2/2 explanation", shown(page));
        page.findViewById(R.id.previous).performClick();
        assertEquals("Page.1/2 question", shown(page));

        page.onBackPressed();
        Screens.dialogShown("Abort");

        Screens.goOffline();
        page.findViewById(R.id.next).performClick();
        Screens.dialogShown("Internet Connectivity !");
        assertEquals("Page.1/2 question", shown(page));

        assertTrue(open("no page here").isFinishing());
    }
}
