/*
 * Replays a finished quiz for review. It reads parallel arrays of question image names, correct
 * answers, chosen answers and explanations from the launching intent's extras. It then shows one
 * question image at a time with the four options disabled and colored: green for the correct
 * option and, when the user picked a different one, red for the user's choice. Next and Previous
 * move the shared currentQuestion counter and reset option styling before calling
 * loadQuestioninView. The explanation button hands the current number to Explanation, and is
 * hidden for mock tests. Each action first checks connectivity and shows a dialog when offline.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * The rewarded-video callbacks at the end have empty bodies, so ad events change no state in this
 * activity.
 */
public class ReviewLayout extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd mAd;
    /**
     * Holds the 1-based number of the question on screen; loadQuestioninView sets it, so index 0
     * of the arrays is never displayed.
     */
    private int currentQuestion;
    private int answeredQuestions;
    private int totalQuestions;
    Button bPrevious;
    Button bNext;
   Button bExp;
    RadioButton optA;
    RadioButton optB;
    RadioButton optC;
    RadioButton optD;
    ImageView qimg;
    TextView pageCount;
    /**
     * Upper bound for Next; each got_ array needs at least qTotal + 1 entries because questions
     * are indexed 1..qTotal.
     */
    int qTotal;
    String category;
    /**
     * The four got_ arrays are parallel and share one index per question number.
     */
    String[] got_current_answers_array;
    String[] got_actual_answers_array;
    String[] got_question_array;
    String[] got_exp_array;
    /**
     * Filled by parseQuestionPaper at the index of each parsed page; question is also passed on to
     * Explanation.
     */
    String question[];
    String actual_answer[];
    String answered_currently[];
    String[] explanation;
    int percentage;
    /**
     * quizScore and totalQuestions are what showResults reads to build its counters and
     * percentage.
     */
    int quizScore = 0;
    int answered_for_evaluation=0;
    private InterstitialAd interstitial = null;
    AdRequest adRequest2;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras must be present: getExtras returns null without them and the first getStringArray
        // call would then throw.
        Bundle b = getIntent().getExtras();
        got_actual_answers_array = b.getStringArray("actual_answers");
        got_current_answers_array = b.getStringArray("current_answers");
        got_exp_array = b.getStringArray("exp");
        got_question_array = b.getStringArray("question");
        qTotal = intent.getExtras().getInt("qTotal");
        category=intent.getExtras().getString("category");
// When offline at startup no layout is set at all; the else branch shows a dialog whose Close
// leaves the screen.
if(isNetworkAvailable()) {
    setContentView(R.layout.review_layout);

    // contains matches any category name that includes "Mock Test", not only an exact match.
    if (category.contains("Mock Test"))//mock test cannot show answers
    {
        // The view is looked up again below into the same field, so it stays invisible and cannot
        // be tapped.
        bExp = (Button) findViewById(R.id.bSubmit);
        bExp.setVisibility(View.INVISIBLE);
    }
    // Ads are initialized and the banner requested only after the online check has passed.
    MobileAds.initialize(this,
            "ca-app-pub-0000000000000000~0000000000");
    mAdView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
    qimg = (ImageView) findViewById(R.id.questionImage);
    bPrevious = (Button) findViewById(R.id.bPrevious);
    bNext = (Button) findViewById(R.id.bNext);
    bExp = (Button) findViewById(R.id.bSubmit);
    pageCount = (TextView) findViewById(R.id.pageCount);
    optA = (RadioButton) findViewById(R.id.answerA);
    optB = (RadioButton) findViewById(R.id.answerB);
    optC = (RadioButton) findViewById(R.id.answerC);
    optD = (RadioButton) findViewById(R.id.answerD);
    // Options are disabled so the review cannot change answers; only code sets their check state
    // and colors.
    optA.setEnabled(false);
    optB.setEnabled(false);
    optC.setEnabled(false);
    optD.setEnabled(false);


    // A second connectivity check; if it fails, the layout is shown with no question and no
    // listeners, and Close only dismisses the dialog.
    if (isNetworkAvailable()) {
        // Loading question 1 also sets currentQuestion to 1, which the Next and Previous bounds
        // rely on.
        loadQuestioninView(1);

        // call this method to load the first question to the layout
        // Method to call Explanation activity
        bExp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(ReviewLayout.this, Explanation.class);
                // "expimg" carries the 1-based question number, not a zero-based index.
                myIntent.putExtra("expimg", currentQuestion);
                Bundle b = new Bundle();
                b.putStringArray("question", question);
                b.putStringArray("exp", got_exp_array);
                myIntent.putExtras(b);
                // Connectivity is checked at tap time, so losing the network after startup still
                // blocks Explanation.
                if (isNetworkAvailable())
                {
                    startActivity(myIntent);
                }
                else
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewLayout.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Internet Connectivity !");
                    // The empty handler just lets the dialog close; the user stays on the current
                    // question.
                    alertDialogBuilder.setMessage("Needs internet to get the contents!").setPositiveButton("Close", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {}
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            }
        });


// Listener when Next button is clicked
        bNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // Next stops at the last question: with qTotal 10, at 9 the pre-increment
                    // loads 10, and at 10 nothing happens.
                    if (currentQuestion < qTotal  ) {

                        RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup);

                        // Styling must be reset first because loadQuestioninView only styles the
                        // options it marks, so without this a green or red option from the
                        // previous question would stay highlighted.
                        grp.clearCheck();
                        optA.setTextSize(15);
                        optB.setTextSize(15);
                        optC.setTextSize(15);
                        optD.setTextSize(15);
                        optA.setBackgroundColor(Color.WHITE);
                        optB.setBackgroundColor(Color.WHITE);
                        optC.setBackgroundColor(Color.WHITE);
                        optD.setBackgroundColor(Color.WHITE);
                        loadQuestioninView(++currentQuestion);
                    }
                }
                else
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewLayout.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Internet Connectivity !");
                    alertDialogBuilder.setMessage("Needs internet to get the contents!").setPositiveButton("Close", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {}
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            }

        });

// Listener for previous button click
        bPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable())
                {
                    // Previous stops at question 1, so index 0 is never loaded.
                    if (currentQuestion > 1) {
                        RadioGroup grp = (RadioGroup) findViewById(R.id.radioGroup);
                        // Decremented before loading; loadQuestioninView then sets the same value
                        // again.
                        currentQuestion = currentQuestion - 1;
                        grp.clearCheck();
                        optA.setTextSize(15);
                        optB.setTextSize(15);
                        optC.setTextSize(15);
                        optD.setTextSize(15);
                        optA.setBackgroundColor(Color.WHITE);
                        optB.setBackgroundColor(Color.WHITE);
                        optC.setBackgroundColor(Color.WHITE);
                        optD.setBackgroundColor(Color.WHITE);
// Load the previous Question
                        loadQuestioninView(currentQuestion);

                    }
                }
                else
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewLayout.this);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Internet Connectivity !");
                    alertDialogBuilder.setMessage("Needs internet to get the contents!").setPositiveButton("Close", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {}
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }



            }

        });
    }
    else
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReviewLayout.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Internet Connectivity !");
        alertDialogBuilder.setMessage("Needs internet to get the contents!").setPositiveButton("Close", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {}
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
else
{
    // Offline at startup: the content view was never set, so the only way forward is this dialog.
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setCancelable(false);
    alertDialogBuilder.setTitle("Internet Connectivity !");
    alertDialogBuilder.setMessage("Needs internet to get the contents!").setPositiveButton("Close",new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int id)
        {ReviewLayout.super.onBackPressed();}
    });
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
}

    }
    @Override
    public void onBackPressed() {

            // Default back behavior; no state needs saving because the arrays came from the
            // intent.
            super.onBackPressed();

    }

    /**
     * Shows question questionNo: updates the counter text, decodes the question image from a raw
     * resource, then marks options from the answer arrays.
     */
    private void loadQuestioninView(int questionNo) {
        currentQuestion = questionNo;
        // For example, question 3 of 10 shows "Q.3/10".
        pageCount.setText("Q." + questionNo + "/" + qTotal);
        // getIdentifier looks up a raw resource by the name stored in got_question_array and
        // returns 0 when none exists, in which case openRawResource throws
        // Resources.NotFoundException.
        InputStream is = getResources().openRawResource(getResources().getIdentifier(got_question_array[questionNo], "raw", getPackageName()));
        // The stream is read fully here, so it can be closed right after decoding.
        Drawable qimgs = Drawable.createFromStream(is, "");
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        qimg.setImageDrawable(qimgs);

        // equals is called on the correct answer, so that entry must be non-null; a null chosen
        // answer simply fails the comparison and takes the wrong-answer branch.
        if (got_actual_answers_array[questionNo].equals(got_current_answers_array[questionNo]))// if the answer was correct
        {
            // When correct, only the one chosen option is highlighted green and enlarged to text
            // size 22.
            String correct_option_to_mark = got_current_answers_array[questionNo];

            // Labels are matched case-insensitively against "Option A" to "Option D"; any other
            // value marks no option.
            if (correct_option_to_mark.equalsIgnoreCase("Option A")) {
                optA.setChecked(true);
                optA.setBackgroundColor(Color.GREEN);
                optA.setTextColor(Color.BLACK);
                optA.setScaleX(1.0f);
                optA.setTextSize(22);
                optA.setTextScaleX(1.0f);
            }

            if (correct_option_to_mark.equalsIgnoreCase("Option B")) {
                optB.setChecked(true);
                optB.setBackgroundColor(Color.GREEN);
                optB.setTextColor(Color.BLACK);
                optB.setScaleX(1.0f);
                optB.setTextSize(22);
                optB.setTextScaleX(1.0f);
            }

            if (correct_option_to_mark.equalsIgnoreCase("Option C")) {
                optC.setChecked(true);
                optC.setBackgroundColor(Color.GREEN);
                optC.setTextColor(Color.BLACK);
                optC.setScaleX(1.0f);
                optC.setTextSize(22);
                optC.setTextScaleX(1.0f);
            }

            if (correct_option_to_mark.equalsIgnoreCase("Option D")) {
                optD.setChecked(true);
                optD.setBackgroundColor(Color.GREEN);
                optD.setTextColor(Color.BLACK);
                optD.setScaleX(1.0f);
                optD.setTextSize(22);
                optD.setTextScaleX(1.0f);
            }
        } else {// if the answer was wrong, show green color for actual answer and show red color for the current answer


            // Example: correct "Option B", chosen "Option D" gives B green and D red, both
            // enlarged.
            String actual_option_to_mark = got_actual_answers_array[questionNo];
            String user_option_to_mark = got_current_answers_array[questionNo];
            if (actual_option_to_mark.equalsIgnoreCase("Option A")) {
                optA.setChecked(true);
                optA.setBackgroundColor(Color.GREEN);
                optA.setTextColor(Color.BLACK);
                optA.setScaleX(1.0f);
                optA.setTextSize(22);
                optA.setTextScaleX(1.0f);
            }

            if (actual_option_to_mark.equalsIgnoreCase("Option B")) {
                optB.setChecked(true);
                optB.setBackgroundColor(Color.GREEN);
                optB.setTextColor(Color.BLACK);
                optB.setScaleX(1.0f);
                optB.setTextSize(22);
                optB.setTextScaleX(1.0f);
            }

            if (actual_option_to_mark.equalsIgnoreCase("Option C")) {
                optC.setChecked(true);
                optC.setBackgroundColor(Color.GREEN);
                optC.setTextColor(Color.BLACK);
                optC.setScaleX(1.0f);
                optC.setTextSize(22);
                optC.setTextScaleX(1.0f);
            }

            if (actual_option_to_mark.equalsIgnoreCase("Option D")) {
                optD.setChecked(true);
                optD.setBackgroundColor(Color.GREEN);
                optD.setTextColor(Color.BLACK);
                optD.setScaleX(1.0f);
                optD.setTextSize(22);
                optD.setTextScaleX(1.0f);
            }

            // A null entry means the question was left unanswered, so only the correct option is
            // shown in green.
            if (user_option_to_mark != null)
            {
                if (user_option_to_mark.equalsIgnoreCase("Option A")) {
                    optA.setChecked(true);
                    optA.setBackgroundColor(Color.RED);
                    optA.setTextColor(Color.BLACK);
                    optA.setScaleX(1.0f);
                    optA.setTextSize(22);
                    optA.setTextScaleX(1.0f);
                }

                if (user_option_to_mark.equalsIgnoreCase("Option B")) {
                    optB.setChecked(true);
                    optB.setBackgroundColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optB.setScaleX(1.0f);
                    optB.setTextSize(22);
                    optB.setTextScaleX(1.0f);
                }

                if (user_option_to_mark.equalsIgnoreCase("Option C")) {
                    optC.setChecked(true);
                    optC.setBackgroundColor(Color.RED);
                    optC.setTextColor(Color.BLACK);
                    optC.setScaleX(1.0f);
                    optC.setTextSize(22);
                    optC.setTextScaleX(1.0f);
                }

                if (user_option_to_mark.equalsIgnoreCase("Option D")) {
                    optD.setChecked(true);
                    optD.setBackgroundColor(Color.RED);
                    optD.setTextColor(Color.BLACK);
                    optD.setScaleX(1.0f);
                    optD.setTextSize(22);
                    optD.setTextScaleX(1.0f);
                }
            }


        }
    }

    /**
     * Shows the interstitial only once it has finished loading; otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Builds a results screen from two inflated layouts, animates the score counters over three
     * seconds, and replaces the current content view with it.
     */
    public void showResults() {
        final int animationDuration = 3000;

        LayoutInflater li = LayoutInflater.from(this);
        View resultsMain = li.inflate(R.layout.quiz_result,null);

        LinearLayout mainContainer = (LinearLayout)resultsMain.findViewById(R.id.mainContainer);
        // Both buttons get empty listeners, so tapping them has no effect.
        resultsMain.findViewById(R.id.btnMainMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        resultsMain.findViewById(R.id.check_results).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        li = LayoutInflater.from(this);
        View categoryResult = li.inflate(R.layout.quiz_activity_category_results,null);
        TextView categoryName=(TextView)categoryResult.findViewById(R.id.categoryName);
        categoryName.setText(category);
        // myResults is built but not placed in any view; the animated text below is shown instead.
        String myResults = String.valueOf(quizScore)+"/"+String.valueOf(this.totalQuestions);

        final ProgressBar progress = (ProgressBar)categoryResult.findViewById(R.id.progressBar);
        // Progress is scaled by 100 so the bar moves smoothly: with 7 of 10 correct, the max is
        // 1000 and the bar runs from 0 to 700.
        progress.setMax(this.totalQuestions*100);


        final TextView myResult = (TextView)categoryResult.findViewById(R.id.categoryResult);
        final String myResultText = "/"+String.valueOf(this.totalQuestions);
        ValueAnimator v = new ValueAnimator();
        v.setObjectValues(0,quizScore*100);
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The scaled value is divided back by 100 for display, so at an animated value of
                // 350 the text reads "3/10".
                myResult.setText(String.valueOf((int)animation.getAnimatedValue()/100)+ myResultText);
                progress.setProgress((int) animation.getAnimatedValue());
            }
        });
        v.setDuration(animationDuration);
        v.start();
        mainContainer.addView(categoryResult);

        final TextView tvTotalResult = (TextView)resultsMain.findViewById(R.id.myTotalAnswers);
        final TextView tvTotalResults = (TextView)resultsMain.findViewById(R.id.myTotAnswers);
        final String myTotalResultText = "/"+String.valueOf(totalQuestions);
        // Integer division truncates the percentage: 7 of 10 gives 70, and 2 of 3 gives 66.
        this.percentage = (quizScore*100)/totalQuestions;
        ValueAnimator va = new ValueAnimator();
        // Counts up the number of correct answers from 0 to quizScore.
        va.setObjectValues(0,quizScore);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalResult.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        va.setDuration(animationDuration);
        va.start();

        ValueAnimator vas = new ValueAnimator();
        // Counts up the wrong answers, taken as total minus score, so unanswered questions count
        // as wrong.
        vas.setObjectValues(0,(totalQuestions-quizScore));
        vas.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvTotalResults.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        vas.setDuration(animationDuration);
        vas.start();

        // The results layout replaces the review layout, so the review views are no longer on
        // screen afterwards.
        setContentView(resultsMain);
    }
    /**
     * Returns true only when there is an active network and it reports connected;
     * getActiveNetworkInfo returns null when there is no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * Splits a question paper into lines: each "QQQ=" line starts a new page, and "AAA=" and
     * "EEE=" lines fill the answer and explanation of the current page. Any other line is ignored.
     * Returns the page count, or 0 for null input. Example: "QQQ=x\nAAA=b\nQQQ=y" stores x and y
     * at 1 and 2, b at 1, and returns 2. The three target arrays must already be allocated with
     * length greater than the page count.
     */
    private int parseQuestionPaper(String qpaper) {


        int i, pageNo = 0;
        if (qpaper == null)
            return 0;
        String[] temp = qpaper.split("\n");
        for (i = 0; i < temp.length ; i++) {
            // regionMatches is case-sensitive and returns false for lines shorter than four
            // characters, so such lines are skipped.
            if (temp[i].regionMatches(0, "QQQ=", 0, 4)) {
                pageNo++;
                question[pageNo] = temp[i].substring(4).trim();
            } else if (temp[i].regionMatches(0, "AAA=", 0, 4)) {

                // An "AAA=" line before the first "QQQ=" line writes to index 0, because pageNo is
                // still 0 there.
                actual_answer[pageNo] = temp[i].substring(4).trim();

            } else if (temp[i].regionMatches(0, "EEE=", 0, 4)) {

                explanation[pageNo] = temp[i].substring(4).trim();

            }
        }
        return pageNo;
    }

    /**
     * The rewarded-video callbacks are empty, so loads, rewards and failures are all ignored.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
