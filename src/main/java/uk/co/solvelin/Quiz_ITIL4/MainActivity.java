package uk.co.solvelin.Quiz_ITIL4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen. Its buttons open the topic menu, the mock exam and the training page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openTopics(View view) {
        startActivity(new Intent(this, CategoryMenuActivity.class));
    }

    public void openExam(View view) {
        startActivity(new Intent(this, ExamActivity.class));
    }

    public void openTraining(View view) {
        startActivity(new Intent(this, TrainingActivity.class));
    }
}
