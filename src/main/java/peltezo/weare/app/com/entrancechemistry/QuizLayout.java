/*
 * Runs one quiz from its intent extras. onCreate sizes four 1-based arrays from "qTotal", fills
 * them by parsing "content" and shows question 1. Next and Previous first save the checked option
 * and then load the neighbouring question, restoring its saved choice. Submit saves the last
 * answer, counts matches into quizScore and replaces the whole view with the results layout. That
 * layout passes the arrays, qTotal and category to ReviewLayout.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a quiz: shows the questions of the "content" text one by one, keeps the option chosen for
 * each, and on Submit shows the score, with a button that opens ReviewLayout.
 */
public class QuizLayout extends AppCompatActivity {
    /**
     * Holds the 1-based number of the question on screen; only loadQuestioninView sets it, and
     * keepAnswer writes under it, so the answer must be kept before each load.
     */
    private int currentQuestion;
    Button bPrevious;
    Button bNext;
    Button bSubmit;
    RadioGroup grp;
    ImageView qimg;
    TextView pageCount;
    /**
     * Comes from the "qTotal" extra and must equal the number of "QQQ=" lines in the content,
     * since it sizes the arrays and limits Next.
     */
    int qTotal;
    String category;
    /**
     * These arrays are indexed by question number from 1 to qTotal, as in ReviewLayout. A null
     * entry of answered_currently is an unanswered question.
     */
    String question[];
    String actual_answer[];
    String answered_currently[];
    String[] explanation;
    int quizScore = 0;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        qTotal = b.getInt("qTotal");
        category = b.getString("category");
        // The extra slot allows 1-based indexing: with qTotal 4, indices 1 to 4 hold questions and
        // index 0 is never written by a "QQQ=" line.
        question = new String[qTotal + 1];
        actual_answer = new String[qTotal + 1];
        answered_currently = new String[qTotal + 1];
        explanation = new String[qTotal + 1];
        parseQuestionPaper(b.getString("content"));
        setContentView(R.layout.quiz_layout);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        qimg = (ImageView) findViewById(R.id.questionImage);
        pageCount = (TextView) findViewById(R.id.pageCount);
        grp = (RadioGroup) findViewById(R.id.radioGroup);
        bPrevious = (Button) findViewById(R.id.bPrevious);
        bNext = (Button) findViewById(R.id.bNext);
        bSubmit = (Button) findViewById(R.id.bSubmit);
        // The views must be found before this first load, because loadQuestioninView writes to
        // pageCount, qimg and grp.
        loadQuestioninView(1);

        bNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops at qTotal, the last question.
                if (currentQuestion < qTotal) {
                    // Keeping before loading matters: the load changes currentQuestion and clears
                    // the group, so the choice would otherwise be lost.
                    keepAnswer();
                    loadQuestioninView(currentQuestion + 1);
                }
            }
        });

        bPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops at question 1.
                if (currentQuestion > 1) {
                    keepAnswer();
                    loadQuestioninView(currentQuestion - 1);
                }
            }
        });

        bSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the answer on screen, since only Next and Previous saved the earlier ones.
                keepAnswer();
                // The comparison ReviewLayout marks by: a question scores when its kept answer
                // equals the actual one.
                for (int i = 1; i <= qTotal; i++) {
                    // An unanswered question has null kept, and equals(null) is false, so it
                    // scores nothing; answers A, C, none, D against A, B, C, D score 2.
                    if (actual_answer[i].equals(answered_currently[i])) quizScore++;
                }
                showResults();
            }
        });
    }

    /**
     * Keeps the checked option's text for the current question, or null when none is checked.
     */
    private void keepAnswer() {
        // With nothing checked the id is -1, findViewById returns null for it, and null is stored
        // as unanswered.
        RadioButton answer = (RadioButton) findViewById(grp.getCheckedRadioButtonId());
        // The answer is kept as the option's label text, so labels must read exactly like the
        // "AAA=" values for a match.
        answered_currently[currentQuestion] = answer == null ? null : answer.getText().toString();
    }

    /**
     * Shows a 1-based question with the option kept for it checked.
     */
    private void loadQuestioninView(int questionNo) {
        // Set first, so the next keepAnswer writes under the question now shown.
        currentQuestion = questionNo;
        pageCount.setText("Q." + questionNo + "/" + qTotal);
        // The question entry is a raw resource name; an unknown name gives id 0, which
        // openRawResource rejects with an exception.
        InputStream is = getResources().openRawResource(getResources().getIdentifier(question[questionNo], "raw", getPackageName()));
        Drawable qimgs = Drawable.createFromStream(is, "");
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        qimg.setImageDrawable(qimgs);
        // Clearing first stops the previous question's choice from carrying over; the loop then
        // re-checks the option whose text equals the saved answer, and a null answer checks none.
        grp.clearCheck();
        for (int i = 0; i < grp.getChildCount(); i++) {
            RadioButton option = (RadioButton) grp.getChildAt(i);
            if (option.getText().toString().equals(answered_currently[questionNo])) option.setChecked(true);
        }
    }

    /**
     * The results screen: category, score and progress bar, correct and wrong counts, counting up
     * over three seconds.
     */
    public void showResults() {
        LayoutInflater li = LayoutInflater.from(this);
        View resultsMain = li.inflate(R.layout.quiz_result, null);

        LinearLayout mainContainer = (LinearLayout) resultsMain.findViewById(R.id.mainContainer);
        resultsMain.findViewById(R.id.btnMainMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        resultsMain.findViewById(R.id.check_results).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(QuizLayout.this, ReviewLayout.class);
                // Index 0 of each array travels as null too, matching how ReviewLayout reads them.
                Bundle b = new Bundle();
                b.putStringArray("actual_answers", actual_answer);
                b.putStringArray("current_answers", answered_currently);
                b.putStringArray("exp", explanation);
                b.putStringArray("question", question);
                myIntent.putExtras(b);
                // putExtras copies the bundle's entries into the intent, so these two plain extras
                // sit beside the four arrays and are read in the same way.
                myIntent.putExtra("qTotal", qTotal);
                myIntent.putExtra("category", category);
                startActivity(myIntent);
            }
        });

        View categoryResult = li.inflate(R.layout.quiz_activity_category_results, null);
        TextView categoryName = (TextView) categoryResult.findViewById(R.id.categoryName);
        categoryName.setText(category);
        final ProgressBar progress = (ProgressBar) categoryResult.findViewById(R.id.progressBar);
        // Max is qTotal * 100 and progress is score * 100, so the bar moves in hundredths of a
        // question; 2 of 4 ends at 200 of 400, half full.
        progress.setMax(qTotal * 100);
        final TextView myResult = (TextView) categoryResult.findViewById(R.id.categoryResult);
        mainContainer.addView(categoryResult);
        final TextView tvTotalResult = (TextView) resultsMain.findViewById(R.id.myTotalAnswers);
        final TextView tvTotalResults = (TextView) resultsMain.findViewById(R.id.myTotAnswers);

        // One count-up drives the score, the bar and both counts to their values together.
        ValueAnimator v = ValueAnimator.ofFloat(0, 1);
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // f runs from 0 to 1 over 3000 ms and each product is truncated: with quizScore 2
                // the score reads 0 until f reaches 0.5, and reads 2 only at the end.
                float f = (float) animation.getAnimatedValue();
                myResult.setText((int) (f * quizScore) + "/" + qTotal);
                progress.setProgress((int) (f * quizScore * 100));
                tvTotalResult.setText(String.valueOf((int) (f * quizScore)));
                // The wrong count is qTotal minus the score, so unanswered questions count as
                // wrong: 4 questions with 2 right shows 2.
                tvTotalResults.setText(String.valueOf((int) (f * (qTotal - quizScore))));
            }
        });
        v.setDuration(3000);
        v.start();

        setContentView(resultsMain);
    }

    /**
     * As ReviewLayout's parseQuestionPaper: a "QQQ=" line starts the next question from index 1,
     * "AAA=" and "EEE=" lines give its answer and explanation image.
     */
    private void parseQuestionPaper(String qpaper) {
        // Lines before the first "QQQ=" line keep pageNo 0 and so write to index 0.
        int pageNo = 0;
        if (qpaper == null)
            return;
        // The text is split on "\n" only; a trailing "\r" on a line is removed by the trim on each
        // value.
        for (String line : qpaper.split("\n")) {
            // regionMatches is case-sensitive and false for lines shorter than four characters, so
            // such lines are skipped.
            if (line.regionMatches(0, "QQQ=", 0, 4)) {
                // Incremented before storing, so the first question lands at index 1; there may be
                // at most qTotal "QQQ=" lines.
                pageNo++;
                question[pageNo] = line.substring(4).trim();
            } else if (line.regionMatches(0, "AAA=", 0, 4)) {
                actual_answer[pageNo] = line.substring(4).trim();
            } else if (line.regionMatches(0, "EEE=", 0, 4)) {
                explanation[pageNo] = line.substring(4).trim();
            }
        }
    }
}
