/*
 * Shows the outcome handed over by the screen that finished a quiz or mock exam: score,
 * percentage, pass or fail, and the time taken and available, all read from Intent extras under
 * the keys defined in ExamActivity. onCreate fills the views and colours the background. The
 * single button sends the user back, to MainActivity after an exam or to the topic menu otherwise.
 */
package uk.co.solvelin.Quiz_ITIL4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class DisplayResultActivity extends AppCompatActivity {

    TextView mScoreView, mPercentageScoreView, mPassFailView, mTimeTakenView;
    TextView mTimeAvailableView;
    Button mTopicButton;
    View mBackground;
    String mResult;
    boolean mExam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_result);
        // Get the Intent that started this activity and extract the relevant values
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getBoolean returns false when the extra is absent, so a caller that omits EXTRA_EXAM
        // gets the topic-menu label here and the topic-menu destination in selectAnotherTopic.
        mExam = extras.getBoolean(ExamActivity.EXTRA_EXAM);
        mTopicButton = findViewById(R.id.topicButton);
        if(mExam) {
            mTopicButton.setText(R.string.done);
        } else {
            mTopicButton.setText(R.string.select_another_topic);
        }
        // Find the relevant views
        mBackground = findViewById(R.id.displayResultView);
        mScoreView = findViewById(R.id.scoreView);
        mPercentageScoreView = findViewById(R.id.percentageView);
        mPassFailView = findViewById(R.id.passFailView);
        mTimeTakenView = findViewById(R.id.timeTakenView);
        mTimeAvailableView = findViewById(R.id.timeAvailableView);


        // Set the text for the views
        String score = extras.getString(ExamActivity.EXTRA_SCORE, "0/0");
        mScoreView.setText(score);

        // The percentage arrives as an int and only gains its "%" sign here, so 65 is shown as
        // "65%".
        String percentageScore = extras.getInt(ExamActivity.EXTRA_PERCENT, 0) + "%";
        mPercentageScoreView.setText(percentageScore);

        mResult = extras.getString(ExamActivity.EXTRA_PASS_FAIL, "ERROR");
        mPassFailView.setText(mResult);

        String timeTaken = "Time Taken - " + extras.getString(ExamActivity.EXTRA_TAKEN, "ERROR");
        mTimeTakenView.setText(timeTaken);
        String timeAvailable = "Time Available - " + extras.getString(ExamActivity.EXTRA_AVAILABLE, "ERROR");
        mTimeAvailableView.setText(timeAvailable);
        // Only the exact string "PASS" gives the correct colour; "FAIL", or the "ERROR" default
        // when the extra is missing, gives the wrong colour.
        if (mResult.equals("PASS")) {
            mBackground.setBackgroundColor(getResources().getColor(R.color.colorCorrect));
        } else {
            mBackground.setBackgroundColor(getResources().getColor(R.color.colorWrong));
        }

    }

    public void selectAnotherTopic(View view) {
        Intent intent;
        if (mExam) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, CategoryMenuActivity.class);
        }

        // If the target activity is already in the back stack, CLEAR_TOP finishes the activities
        // above it instead of stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
