/*
 * Runs a timed 40-question mock exam. onResume builds a fresh ExamBrain, shows the first question
 * and starts a Timer that fills the progress bar over 60 minutes, and onPause cancels that timer.
 * Each answer button checks its own text against ExamBrain, colours itself and calls
 * updateQuestion. That method either shows the next question after a short delay or, once 40 have
 * been asked or time has run out, sends the score, pass or fail and the times to
 * DisplayResultActivity. The mAnswered and mOutOfTime flags stop taps and the timer from acting
 * twice.
 */
package uk.co.solvelin.Quiz_ITIL4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExamActivity extends AppCompatActivity {

    public static final String EXTRA_SCORE = "uk.co.solvelin.Quiz_ITIL4.SCORE";
    public static final String EXTRA_PERCENT = "uk.co.solvelin.Quiz_ITIL4.PERCENT";
    public static final String EXTRA_PASS_FAIL = "uk.co.solvelin.Quiz_ITIL4.PASS_FAIL";
    public static final String EXTRA_TAKEN = "uk.co.solvelin.Quiz_ITIL4.TAKEN";
    public static final String EXTRA_AVAILABLE = "uk.co.solvelin.Quiz_ITIL4.AVAILABLE";
    public static final String EXTRA_EXAM = "uk.co.solvelin.Quiz_ITIL4.EXAM";


    ExamBrain mExamBrain;
    Button mButton1, mButton2, mButton3, mButton4;
    TextView mQuestionTextView, mScoreTextView, mPercentageScoreView;
    ProgressBar mProgressBar;
    int mDelay = 0;
    Toast mToastMessage;
    Timer mTimer;
    int mProgressBarDelay = 36000;  //every 36 seconds it updates the progress bar (100% = 60 minutes)
    boolean mOutOfTime = false;
    /** Set by an answer until the next question shows, so a second tap is not checked again. */
    boolean mAnswered = false;
    List<String> mButtonText = new ArrayList<>();
    /**
     * Compared with the rounded percentage: with 40 questions, a score of 26 gives 65% and passes,
     * while 25 gives 62.5, rounded to 63, and fails.
     */
    int PASS_MARK = 65;

    /**
     * Every resume starts over: progress returns to 0 and a new ExamBrain draws a new random set
     * of questions, so leaving the screen and coming back discards the attempt in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mOutOfTime = false;
        mProgressBar.setProgress(0);
        mExamBrain = new ExamBrain();
        updateQuestion();
        toast("You have 60 minutes");
        mTimer = new Timer();
        // Ticks run on the Timer's own thread, and the first one comes after a full period, so 100
        // ticks of 36 s reach 100% after 3600 s.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mProgressBar.incrementProgressBy(1);
                // Reaching 100 means the full hour has passed; mOutOfTime then makes
                // updateQuestion take its results branch.
                if (mProgressBar.getProgress() == 100) {
                    if (!mOutOfTime) {
                        mTimer.cancel();
                        mOutOfTime = true;      // otherwise this runs twice (and you end up on the results page twice)
                        // the views may only be touched on the UI thread
                        runOnUiThread(() -> updateQuestion());
                    }
                }
            }
        }, mProgressBarDelay, mProgressBarDelay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOutOfTime = false;
        setContentView(R.layout.activity_exam);

        mButton1 = findViewById(R.id.exam_button1);
        mButton2 = findViewById(R.id.exam_button2);
        mButton3 = findViewById(R.id.exam_button3);
        mButton4 = findViewById(R.id.exam_button4);
        mQuestionTextView = findViewById(R.id.exam_question_text_view);
        mScoreTextView = findViewById(R.id.examScore);
        mProgressBar = findViewById(R.id.exam_progress_bar);
        mPercentageScoreView = findViewById(R.id.examPercentScore);

        // mButton1
        mButton1.setOnClickListener(view -> {
            // Ignores further taps on any button until the next question has been drawn, since
            // checkAnswer would otherwise score the same question again.
            if (mAnswered) return;
            mAnswered = true;
            if (mExamBrain.checkAnswer((String) mButton1.getText())) {
                mButton1.setBackgroundColor(getResources().getColor(R.color.colorCorrect));

            } else {
                mButton1.setBackgroundColor(getResources().getColor(R.color.colorWrong));

            }
            // The 500 ms pause keeps the coloured button visible before the next question clears
            // it; mDelay starts at 0, so the very first question appears at once.
            mDelay = 500;
            updateQuestion();
        });

        // mButton2
        mButton2.setOnClickListener(view -> {
            if (mAnswered) return;
            mAnswered = true;
            if (mExamBrain.checkAnswer((String) mButton2.getText())) {
                mButton2.setBackgroundColor(getResources().getColor(R.color.colorCorrect));

            } else {
                mButton2.setBackgroundColor(getResources().getColor(R.color.colorWrong));

            }
            mDelay = 500;
            updateQuestion();
        });
        // mButton3
        mButton3.setOnClickListener(view -> {
            if (mAnswered) return;
            mAnswered = true;
            if (mExamBrain.checkAnswer((String) mButton3.getText())) {
                mButton3.setBackgroundColor(getResources().getColor(R.color.colorCorrect));

            } else {
                mButton3.setBackgroundColor(getResources().getColor(R.color.colorWrong));

            }
            mDelay = 500;
            updateQuestion();
        });
        // mButton4
        mButton4.setOnClickListener(view -> {
            if (mAnswered) return;
            mAnswered = true;
            if (mExamBrain.checkAnswer((String) mButton4.getText())) {
                mButton4.setBackgroundColor(getResources().getColor(R.color.colorCorrect));

            } else {
                mButton4.setBackgroundColor(getResources().getColor(R.color.colorWrong));

            }
            mDelay = 500;
            updateQuestion();
        });

    }

    /**
     * Refreshes the score line, then either schedules the next question or, when all 40 are done
     * or mOutOfTime is set, builds the result Intent and opens DisplayResultActivity.
     */
    private void updateQuestion() {
        if (mOutOfTime) {
            toast("Out of Time!");
        } else {
            // Reads as score/asked/40. On the first call both are 0, giving "0/0/40". After a
            // correct first answer it shows "1/1/40", because nextQuestion already ran when that
            // question was displayed.
            String text = mExamBrain.getScore() + "/" + mExamBrain.getQuestion() + "/40";
            mScoreTextView.setText(text);
            text = mExamBrain.getPercentageScore() + "%";
            mPercentageScoreView.setText(text);
        }
        if (mExamBrain.getQuestion() < 40 && !mOutOfTime) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The Handler is created on the UI thread here, so the delayed Runnable also
                    // runs there, after mDelay ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetUI();
                            mQuestionTextView.setText(mExamBrain.getQuestionText());
                            mButtonText = mExamBrain.getAnswers();
                            mButton1.setText(mButtonText.get(0));
                            mButton2.setText(mButtonText.get(1));
                            mButton3.setText(mButtonText.get(2));
                            mButton4.setText(mButtonText.get(3));
                            // The counter advances as soon as the question is shown, which is why
                            // ExamBrain.checkAnswer reads the question at mExamQuestionNumber - 1.
                            mExamBrain.nextQuestion();
                            mAnswered = false;
                        }
                    }, mDelay);
                }
            });
        } else {
            Intent intent = new Intent(this, DisplayResultActivity.class);
            intent.putExtra(EXTRA_SCORE, mExamBrain.getScore() + "/40");
            intent.putExtra(EXTRA_PERCENT, mExamBrain.getPercentageScore());
            // The pass decision uses the rounded percentage, not the raw score.
            if (mExamBrain.getPercentageScore() >= PASS_MARK) {
                intent.putExtra(EXTRA_PASS_FAIL, "PASS");
            } else {
                intent.putExtra(EXTRA_PASS_FAIL, "FAIL");
            }
            // Each progress step is one timer period, so elapsed seconds are steps times 36: 25
            // steps give 900 s, written as "15:00". The time is only as fine as one step, and an
            // exam finished before the first tick reports "0:00".
            int taken = mProgressBar.getProgress() * mProgressBarDelay / 1000; // how many seconds taken
            // The seconds past the whole minute are padded below 10, so 905 s gives "15:05".
            int seconds = taken % 60;
            if (seconds < 10) {
                intent.putExtra(EXTRA_TAKEN, taken / 60 + ":0" + seconds);
            } else {
                intent.putExtra(EXTRA_TAKEN, taken / 60 + ":" + seconds);
            }
            // The whole hour is 100 steps of mProgressBarDelay ms, which is mProgressBarDelay / 10
            // seconds: 36000 / 10 = 3600 s, shown as "60:00".
            taken = mProgressBarDelay / 10;     // total seconds available
            seconds = taken % 60;
            if (seconds < 10) {
                intent.putExtra(EXTRA_AVAILABLE, taken / 60 + ":0" + seconds);
            } else {
                intent.putExtra(EXTRA_AVAILABLE, taken / 60 + ":" + seconds);
            }
            resetUI();
            // Marks the result as coming from the exam, so the button on DisplayResultActivity
            // leads to MainActivity.
            intent.putExtra(EXTRA_EXAM, true);
            startActivity(intent);
        }
    }

    private void resetUI() {
        mQuestionTextView.setText("");
        mButton1.setText("");
        mButton2.setText("");
        mButton3.setText("");
        mButton4.setText("");
        mButton1.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton2.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton3.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton4.setBackgroundColor(getResources().getColor(R.color.colorButton));

    }

    /**
     * Stops ticks while the screen is not in front; onResume always builds a new Timer, because a
     * cancelled java.util.Timer cannot schedule tasks again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mTimer.cancel();
        mOutOfTime = false;
    }

    /**
     * Posts to the UI thread so it can be called from any thread, and cancels any toast still
     * showing so that a new message replaces the old one instead of queueing after it.
     */
    private void toast(String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (mToastMessage != null) mToastMessage.cancel();

                mToastMessage = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                mToastMessage.show();
            }
        });
    }
}
