/*
 * Drives a four-question quiz as a user would, covering the navigation limits, answering,
 * revisiting, submitting, the animated results and the intent to ReviewLayout. The content uses
 * the "QQQ=", "AAA=" and "EEE=" lines that QuizLayout parses. Every question image is named
 * "question".
 */
package peltezo.weare.app.com.entrancechemistry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizLayoutTest {

    @Test
    public void takingAQuizScoresItAndOpensTheReview() {
        // The correct answers are Options A to D in order, so the clicks below answer right,
        // wrong, none and right, scoring 2 of 4.
        String content = "QQQ=question\nAAA=Option A\nEEE=explanation\n"
                + "QQQ=question\nAAA=Option B\nEEE=explanation\n"
                + "QQQ=question\nAAA=Option C\nEEE=explanation\n"
                + "QQQ=question\nAAA=Option D\nEEE=explanation\n";
        Intent start = new Intent().putExtra("content", content).putExtra("qTotal", 4).putExtra("category", "Kinetics");
        QuizLayout quiz = Robolectric.buildActivity(QuizLayout.class, start).setup().get();

        assertEquals("Q.1/4", Screens.text(quiz, R.id.pageCount));
        assertEquals("question", Screens.imageShown(quiz.findViewById(R.id.questionImage)));
        quiz.findViewById(R.id.bPrevious).performClick();
        assertEquals("Q.1/4", Screens.text(quiz, R.id.pageCount));
        quiz.findViewById(R.id.answerA).performClick();     // right
        quiz.findViewById(R.id.bNext).performClick();
        quiz.findViewById(R.id.answerC).performClick();     // wrong
        quiz.findViewById(R.id.bNext).performClick();       // the third stays unanswered
        quiz.findViewById(R.id.bNext).performClick();
        quiz.findViewById(R.id.answerD).performClick();     // right
        quiz.findViewById(R.id.bNext).performClick();
        assertEquals("Q.4/4", Screens.text(quiz, R.id.pageCount));
        // Going back to question 2 shows the saved answer is restored when the question loads, not
        // only stored.
        quiz.findViewById(R.id.bPrevious).performClick();
        quiz.findViewById(R.id.bPrevious).performClick();
        assertEquals("Q.2/4", Screens.text(quiz, R.id.pageCount));
        assertTrue(((RadioButton) quiz.findViewById(R.id.answerC)).isChecked());
        quiz.findViewById(R.id.bSubmit).performClick();

        // The wait is longer than the 3000 ms count-up, so every text holds its final value.
        Screens.wait(3100);
        assertEquals("Kinetics", Screens.text(quiz, R.id.categoryName));
        assertEquals("2/4", Screens.text(quiz, R.id.categoryResult));
        assertEquals("2", Screens.text(quiz, R.id.myTotalAnswers));
        // myTotAnswers is the wrong count, 4 minus 2, which includes the unanswered third
        // question.
        assertEquals("2", Screens.text(quiz, R.id.myTotAnswers));

        quiz.findViewById(R.id.check_results).performClick();
        Intent review = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ReviewLayout.class.getName(), review.getComponent().getClassName());
        // Index 0 is null, as is the unanswered third question's entry.
        assertArrayEquals(new String[]{null, "Option A", "Option C", null, "Option D"},
                review.getStringArrayExtra("current_answers"));
        assertEquals("Option B", review.getStringArrayExtra("actual_answers")[2]);
        assertEquals("explanation", review.getStringArrayExtra("exp")[4]);
        assertEquals("question", review.getStringArrayExtra("question")[1]);
        assertEquals(4, review.getIntExtra("qTotal", 0));
        assertEquals("Kinetics", review.getStringExtra("category"));

        quiz.findViewById(R.id.btnMainMenu).performClick();
        // Main menu only finishes the quiz and starts nothing.
        assertTrue(quiz.isFinishing());
    }
}
