/*
 * Runs a timed four-answer quiz on top of QuizBrain, scoring a question only when its first tap is
 * right. onCreate picks the quiz number from the intent or saved preferences, sets the title and
 * finds the views. Each onResume calls resetTest, which restarts the quiz, starts a Timer that
 * fills the progress bar and wires the buttons. Button taps and timer expiry both go through
 * updateQuestion, which either shows the next question after mDelay or opens
 * DisplayResultActivity. State shared across these paths is mRightFirstTime, mAnswered and
 * mOutOfTime, and the Timer thread writes mOutOfTime.
 */
package uk.co.solvelin.Quiz_ITIL4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TestActivity extends AppCompatActivity {

    /**** VARIABLES *****/

    QuizBrain mQuizBrain;

    // UI Elements
    Button mButton1, mButton2, mButton3, mButton4;
    TextView mQuestionTextView, mScoreTextView, mPercentageScoreView;
    ProgressBar mProgressBar;

    // Toast
    Toast mToastMessage;

    // Preferences
    private SharedPreferences mPreferences;

    Timer mTimer;

    /**
     * mDelay starts at 0, so the first question in resetTest appears at once. A right answer sets
     * it to 500 ms so the green button stays visible before the next question repaints.
     * mQuizNumber selects the question set and title.
     */
    int mDelay = 0, mQuizNumber;

    /**
     * Cleared by wrongAnswer and set again when the next question is shown; a right answer adds to
     * the score only while this is true.
     */
    boolean mRightFirstTime = true;
    /**
     * Set on the Timer thread when the bar reaches 100; updateQuestion then toasts and goes
     * straight to results.
     */
    boolean mOutOfTime = false;
    /**
     * Set by a right answer until the next question shows, so a second tap neither scores nor
     * advances again.
     */
    boolean mAnswered = false;

    /**
     * Milliseconds per 1% of the progress bar, so the whole test lasts 100 times this value.
     */
    int mProgressBarDelay = 0;

    List<String> mButtonText = new ArrayList<>();
    /**
     * Compared with getPercentageScore using >=, so exactly 65 passes.
     */
    int PASS_MARK = 65;

    // Result intent extra keys
    public static final String EXTRA_SCORE = "uk.co.solvelin.Quiz_ITIL4.SCORE";
    public static final String EXTRA_PERCENT = "uk.co.solvelin.Quiz_ITIL4.PERCENT";
    public static final String EXTRA_PASS_FAIL = "uk.co.solvelin.Quiz_ITIL4.PASS_FAIL";
    public static final String EXTRA_AVAILABLE = "uk.co.solvelin.Quiz_ITIL4.AVAILABLE";
    public static final String EXTRA_TAKEN = "uk.co.solvelin.Quiz_ITIL4.TAKEN";
    public static final String EXTRA_EXAM = "uk.co.solvelin.Quiz_ITIL4.EXAM";

    @Override
    protected void onResume() {
        super.onResume();
        resetTest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get preferences
        mPreferences = getPreferences(MODE_PRIVATE);

        // Set the layout to activity_test.xml
        setContentView(R.layout.activity_test);

        // Check to see if a quiz was passed to the intent
        Intent myIntent = getIntent();

        // A default of 0 marks the extra as absent, which triggers the preference lookup below.
        mQuizNumber = myIntent.getIntExtra(CategoryMenuActivity.EXTRA_MESSAGE, 0);

        // If quiz was not passed in the intent, check the preferences for a quiz
        if (mQuizNumber == 0) mQuizNumber = mPreferences.getInt("QuizKey", mQuizNumber);

        // Only numbers 1 to 9 get a named title; any other value, including 0, shows the error
        // title but still builds a QuizBrain with it.
        switch(mQuizNumber) {
            case 1: setTitle(getString(R.string.itil_terms)); break;
            case 2: setTitle(getString(R.string.itil_roles)); break;
            case 3: setTitle(getString(R.string.itil_concepts)); break;
            case 4: setTitle(getString(R.string.itil_guiding_principles)); break;
            case 5: setTitle(getString(R.string.the_four_dimensions_of_service_management)); break;
            case 6: setTitle(getString(R.string.the_itil_service_value_system)); break;
            case 7: setTitle(getString(R.string.the_service_value_chain)); break;
            case 8: setTitle(getString(R.string._15_itil_practices)); break;
            case 9: setTitle(getString(R.string._7_key_itil_practices)); break;
            default: setTitle(getString(R.string.error)); break;
        }

        // Create an object of QuizBrain
        mQuizBrain = new QuizBrain(mQuizNumber);

        mButton1 = findViewById(R.id.button1);
        mButton2 = findViewById(R.id.button2);
        mButton3 = findViewById(R.id.button3);
        mButton4 = findViewById(R.id.button4);
        mQuestionTextView = findViewById(R.id.question_text_view);
        mScoreTextView = findViewById(R.id.score);
        mProgressBar = findViewById(R.id.progress_bar);
        mPercentageScoreView = findViewById(R.id.percentScore);

    }

    /**
     * Called from every onResume, so coming back from the results screen starts a fresh attempt
     * and a fresh Timer; onPause cancels the previous one.
     */
    void resetTest() {

        mOutOfTime = false;
        // The bar restarts at 0 so elapsed time is measured from this attempt.
        mProgressBar.setProgress(0);

        // Reset Quiz
        mQuizBrain.resetQuiz();
        // mOutOfTime is already cleared here, so this posts the first question rather than ending
        // the quiz.
        updateQuestion();

        // Reset the progress bar delay
        mProgressBarDelay = (int) (mQuizBrain.getNumberOfQuestions()/40F*36000);

        // Total seconds are 100 steps times mProgressBarDelay ms divided by 1000, i.e. delay/10.
        // For 40 questions the delay is 40/40*36000 = 36000 ms, giving 3600 s, shown as "60:00".
        int time = mProgressBarDelay/10;
        int seconds = time%60;
        // Show how long you have to complete the test
        if(seconds<10) {
            toast("You have " + time / 60 + ":0" + seconds);
        }
        else{
            toast("You have " + time / 60 + ":" + seconds);
        }

        // A new Timer is needed each time because a cancelled java.util.Timer cannot schedule
        // further tasks.
        mTimer = new Timer();

        // Creates a task that adds 1 every mProgressBarDelay milliseconds, until it hits 100
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, one step per mProgressBarDelay ms.
                mProgressBar.incrementProgressBy(1);
                // The mOutOfTime check makes the timeout fire only once even if the task runs
                // again before cancel takes effect.
                if(mProgressBar.getProgress() == 100 && mOutOfTime != true) {
                    mTimer.cancel();
                    mOutOfTime = true;
                    // the views may only be touched on the UI thread
                    runOnUiThread(() -> updateQuestion());
                }
            }
        };

        // Execute the task
        mTimer.scheduleAtFixedRate(timerTask, mProgressBarDelay, mProgressBarDelay);

        // All four listeners are the same apart from the number passed to checkAnswer, which
        // matches button order and getAnswers indices 0 to 3.
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps between a right answer and the delayed display of the next
                // question.
                if (mAnswered) return;
                if (mQuizBrain.checkAnswer(1)) {

                    mAnswered = true;
                    mButton1.setBackgroundColor(getResources().getColor(R.color.colorCorrect));
                    // No score if this question already had a wrong tap.
                    if(mRightFirstTime) mQuizBrain.incrementScore();
                    mDelay = 500;
                    updateQuestion();
                } else {
                    // The wrong button stays red until resetUI runs for the next question; the
                    // player may keep trying other buttons.
                    mButton1.setBackgroundColor(getResources().getColor(R.color.colorWrong));
                    wrongAnswer();
                }

            }
        });

        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswered) return;
                if (mQuizBrain.checkAnswer(2)) {

                    mAnswered = true;
                    mButton2.setBackgroundColor(getResources().getColor(R.color.colorCorrect));
                    if(mRightFirstTime) mQuizBrain.incrementScore();
                    mDelay = 500;
                    updateQuestion();
                } else {
                    mButton2.setBackgroundColor(getResources().getColor(R.color.colorWrong));
                    wrongAnswer();
                }

            }
        });

        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswered) return;
                if (mQuizBrain.checkAnswer(3)) {

                    mAnswered = true;
                    mButton3.setBackgroundColor(getResources().getColor(R.color.colorCorrect));
                    if(mRightFirstTime) mQuizBrain.incrementScore();
                    mDelay = 500;
                    updateQuestion();
                } else {
                    mButton3.setBackgroundColor(getResources().getColor(R.color.colorWrong));
                    wrongAnswer();
                }

            }
        });

        mButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswered) return;
                if (mQuizBrain.checkAnswer(4)) {

                    mAnswered = true;
                    mButton4.setBackgroundColor(getResources().getColor(R.color.colorCorrect));
                    if(mRightFirstTime) mQuizBrain.incrementScore();
                    mDelay = 500;
                    updateQuestion();
                } else {
                    mButton4.setBackgroundColor(getResources().getColor(R.color.colorWrong));
                    wrongAnswer();
                }

            }
        });

    }

    /**
     * Runs on the UI thread: when time runs out, the Timer thread posts this call there, so it may
     * touch the views.
     */
    private void updateQuestion(){

        // On timeout the score text is not refreshed, and the end-of-quiz check below fails, so
        // results open.
        if(mOutOfTime) toast("Out of Time!");
        else {

            // Displayed as score/questions shown so far/total.
            mScoreTextView.setText(mQuizBrain.getScore() + "/" + mQuizBrain.getQuestion() + "/" + mQuizBrain.getNumberOfQuestions());
            mPercentageScoreView.setText(mQuizBrain.getPercentageScore() + "%");
        }

        // Check to see if we are at the end of the quiz
        if (mQuizBrain.getQuestion() < mQuizBrain.getNumberOfQuestions() && mOutOfTime != true) {


            // The Handler is created on the UI thread so it binds to the main looper.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This causes the next question to be applied to mQuestionTextView mDelay milliseconds after calling
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Order matters: colours are reset before new answers appear, and
                            // nextQuestion is called only after the texts are read, so getQuestion
                            // counts questions already shown. getAnswers must return at least four
                            // entries.
                            mQuestionTextView.setText(mQuizBrain.getQuestionText());
                            resetUI();
                            mButtonText = mQuizBrain.getAnswers();
                            mButton1.setText(mButtonText.get(0));
                            mButton2.setText(mButtonText.get(1));
                            mButton3.setText(mButtonText.get(2));
                            mButton4.setText(mButtonText.get(3));
                            mQuizBrain.nextQuestion();
                            // Flags are cleared only once the new question is on screen, so taps
                            // during the delay do nothing.
                            mRightFirstTime = true;
                            mAnswered = false;
                        }
                    }, mDelay);

                }
            });

        } else{
            // End of the quiz, display results window
            Intent intent = new Intent(this, DisplayResultActivity.class);
            String score = mQuizBrain.getScore() + "/" + mQuizBrain.getNumberOfQuestions();
            intent.putExtra(EXTRA_SCORE, score);
            intent.putExtra(EXTRA_PERCENT, mQuizBrain.getPercentageScore());

            // Pass or fail
            if(mQuizBrain.getPercentageScore() >= PASS_MARK) intent.putExtra(EXTRA_PASS_FAIL, "PASS");
            else intent.putExtra(EXTRA_PASS_FAIL, "FAIL");

            // Time taken
            int taken = mProgressBar.getProgress()*mProgressBarDelay/1000;
            // taken counts seconds as progress steps times ms per step divided by 1000; for
            // example, 50 steps at 36000 ms give 1800 s, sent as "30:00".
            int seconds = taken%60;
            if(seconds<10) intent.putExtra(EXTRA_TAKEN, taken/60+":0"+seconds);
            else intent.putExtra(EXTRA_TAKEN, taken/60+":"+seconds);

            // The time allowed, worked out the same way as the toast in resetTest.
            int time = mProgressBarDelay/10;
            seconds = time%60;
            if(seconds<10) intent.putExtra(EXTRA_AVAILABLE, time/60+":0"+seconds);
            else intent.putExtra(EXTRA_AVAILABLE, time/60+":"+seconds);

            resetUI();
            // Always sent as false from this activity.
            intent.putExtra(EXTRA_EXAM, false);
            // The Timer is not cancelled here; onPause stops it when the result screen takes over,
            // and returning triggers resetTest.
            startActivity(intent);
        }

    }

    /**
     * Restores the neutral colour on all four buttons after any red or green marking.
     */
    private void resetUI() {

        mButton1.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton2.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton3.setBackgroundColor(getResources().getColor(R.color.colorButton));
        mButton4.setBackgroundColor(getResources().getColor(R.color.colorButton));

    }

    /**
     * Clearing the flag means a later right answer still advances but no longer scores.
     */
    private void wrongAnswer(){
        mRightFirstTime = false;
        toast("Try Again!");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the new Timer made in resetTest on each onResume.
        mTimer.cancel(); // Ensures Timer isn't running in background

        // Save the quiz number to preferences
        SharedPreferences.Editor preferencesEditor = mPreferences.edit();
        // Stored under "QuizKey" so onCreate can restore the quiz when the intent carries no
        // number.
        preferencesEditor.putInt("QuizKey", mQuizNumber);
        preferencesEditor.apply();
    }
    /**
     * Posts to the UI thread. Cancels the previous toast so messages replace each other rather
     * than queue.
     */
    private void toast(final String message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancel any current toast message
                if(mToastMessage != null) mToastMessage.cancel();

                // Make a new toast message
                mToastMessage = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                mToastMessage.show();
            }
        });

    }
}
