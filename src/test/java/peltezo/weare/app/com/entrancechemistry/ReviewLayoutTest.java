/*
 * Builds ReviewLayout from a three-question intent whose answers are right, wrong and unanswered.
 * It checks option colours, the page limits, Submit's visibility by category and the offline case.
 * The second test follows Submit from question 2 into Explanation.
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The review of a finished quiz, and the explanation it opens, started as QuizLayout starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewLayoutTest {

    private static Intent review(String category) {
        // Question 2 was answered "Option D" against the correct "Option B", and question 3 has a
        // null answer, meaning it was not answered.
        return new Intent()
                .putExtra("question", new String[]{null, "question", "question", "question"})
                .putExtra("actual_answers", new String[]{null, "Option A", "Option B", "Option C"})
                .putExtra("current_answers", new String[]{null, "Option A", "Option D", null})
                .putExtra("exp", new String[]{null, "explanation", "explanation", "explanation"})
                .putExtra("qTotal", 3)
                .putExtra("category", category);
    }

    private static int colour(ReviewLayout review, int option) {
        // Reads an option's background as a ColorDrawable, so the review must colour options with
        // plain colours.
        return ((ColorDrawable) review.findViewById(option).getBackground()).getColor();
    }

    @Test
    public void reviewMarksTheAnswersAndStopsAtTheEnds() {
        ReviewLayout review = Robolectric.buildActivity(ReviewLayout.class, review("Kinetics")).setup().get();
        assertEquals("Q.1/3", Screens.text(review, R.id.pageCount));
        assertEquals(Color.GREEN, colour(review, R.id.answerA));
        review.findViewById(R.id.bPrevious).performClick();
        assertEquals("Q.1/3", Screens.text(review, R.id.pageCount));

        review.findViewById(R.id.bNext).performClick();
        assertEquals("Q.2/3", Screens.text(review, R.id.pageCount));
        // For a wrong answer the correct option turns green, the chosen one red and the rest stay
        // white.
        assertEquals(Color.GREEN, colour(review, R.id.answerB));
        assertEquals(Color.RED, colour(review, R.id.answerD));
        assertEquals(Color.WHITE, colour(review, R.id.answerA));

        review.findViewById(R.id.bNext).performClick();
        // The second Next at question 3 must leave the page there.
        review.findViewById(R.id.bNext).performClick();
        assertEquals("Q.3/3", Screens.text(review, R.id.pageCount));
        assertEquals(Color.GREEN, colour(review, R.id.answerC));
        // With no answer saved, only the correct option is coloured.
        assertEquals(Color.WHITE, colour(review, R.id.answerD));
        assertEquals(View.VISIBLE, review.findViewById(R.id.bSubmit).getVisibility());

        ReviewLayout mock = Robolectric.buildActivity(ReviewLayout.class, review("Mock Test")).setup().get();
        // The category decides Submit: "Mock Test" hides it, while a topic such as "Kinetics"
        // leaves it visible.
        assertEquals(View.INVISIBLE, mock.findViewById(R.id.bSubmit).getVisibility());

        Screens.goOffline();
        ReviewLayout offline = Robolectric.buildActivity(ReviewLayout.class, review("Kinetics")).setup().get();
        // Unlike on the list screens, accepting the offline notice here closes the review itself.
        Screens.dialogShown("Internet Connectivity !").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.wait(100);
        assertTrue(offline.isFinishing());
    }

    @Test
    public void explanationShowsTheCurrentQuestionsImage() {
        ReviewLayout review = Robolectric.buildActivity(ReviewLayout.class, review("Kinetics")).setup().get();
        review.findViewById(R.id.bNext).performClick();
        review.findViewById(R.id.bSubmit).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(Explanation.class.getName(), next.getComponent().getClassName());
        // expimg carries the 1-based question number, 2 after one Next, which Explanation uses
        // directly as the index into exp.
        assertEquals(2, next.getIntExtra("expimg", 0));

        Explanation explanation = Robolectric.buildActivity(Explanation.class, next).setup().get();
        assertEquals("explanation", Screens.imageShown(explanation.findViewById(R.id.expImage)));
    }
}
