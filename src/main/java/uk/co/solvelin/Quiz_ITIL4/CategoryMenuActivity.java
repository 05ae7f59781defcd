/*
 * Shows the topic menu and, when one of its buttons is tapped, starts TestActivity with a topic
 * number so the test knows which set to load. onCreate only inflates the menu layout, and loadTest
 * turns the tapped view into an Intent extra.
 */
package uk.co.solvelin.Quiz_ITIL4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryMenuActivity extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "uk.co.solvelin.Quiz_ITIL4.MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_menu);
    }

    /**
     * Maps the tapped view's id to an int extra: button1 through button9 give 1 through 9, so
     * tapping button4 sends 4 under EXTRA_MESSAGE.
     */
    public void loadTest(View view) {
        Intent intent = new Intent(this, TestActivity.class);
        switch (view.getId()) {
            case R.id.button1:
                intent.putExtra(EXTRA_MESSAGE, 1);
                break;
            case R.id.button2:
                intent.putExtra(EXTRA_MESSAGE, 2);
                break;
            case R.id.button3:
                intent.putExtra(EXTRA_MESSAGE, 3);
                break;
            case R.id.button4:
                intent.putExtra(EXTRA_MESSAGE, 4);
                break;
            case R.id.button5:
                intent.putExtra(EXTRA_MESSAGE, 5);
                break;
            case R.id.button6:
                intent.putExtra(EXTRA_MESSAGE, 6);
                break;
            case R.id.button7:
                intent.putExtra(EXTRA_MESSAGE, 7);
                break;
            case R.id.button8:
                intent.putExtra(EXTRA_MESSAGE, 8);
                break;
            case R.id.button9:
                intent.putExtra(EXTRA_MESSAGE, 9);
                break;
            // Any other view still sends a value, 0, instead of leaving the extra unset.
            default:
                intent.putExtra(EXTRA_MESSAGE, 0);
        }
        startActivity(intent);
    }

}
