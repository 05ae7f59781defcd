package uk.co.solvelin.Quiz_ITIL4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here (README): launches MainActivity as Android
 * does and prints what the screen shows. Left out of the test run; `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Screens mScreens = new Screens();

    @After
    public void close() {
        mScreens.close();
    }

    @Test
    public void start() {
        Activity main = MainActivityTest.launch(mScreens);
        System.out.println("== " + main.getTitle() + " ==");
        print(main.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
