/*
 * Checks the launcher screen under Robolectric. It tests that the manifest's launch intent opens
 * MainActivity, and that its three buttons send intents for the topic menu, the exam and the
 * training page. It also checks that the training page's WebView runs JavaScript and loads its
 * page. The other screen tests reuse launch.
 */
package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Screens mScreens = new Screens();

    @After
    public void close() {
        mScreens.close();
    }

    /** The launcher entry of the manifest, as Android starts the app. */
    static Activity launch(Screens screens) {
        // Asks the package manager for the app's launch intent, so the test depends on the
        // manifest's launcher entry rather than on a hand-built intent.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return screens.start(launch);
    }

    @Test
    public void mainMenuOpensTheTopicMenuTheExamAndTheTrainingPage() {
        Activity main = launch(mScreens);
        assertEquals(MainActivity.class, main.getClass());

        // A click only records the intent. Screens.sent removes it from the shadow, so each
        // button's intent is checked on its own.
        main.findViewById(R.id.topicsButton).performClick();
        assertEquals(CategoryMenuActivity.class.getName(), Screens.sent(main).getComponent().getClassName());
        main.findViewById(R.id.examButton).performClick();
        assertEquals(ExamActivity.class.getName(), Screens.sent(main).getComponent().getClassName());
        main.findViewById(R.id.trainingButton).performClick();
        assertEquals(TrainingActivity.class.getName(), Screens.sent(main).getComponent().getClassName());
    }

    @Test
    public void trainingPageLoadsWithJavaScriptOn() {
        Activity main = launch(mScreens);
        main.findViewById(R.id.trainingButton).performClick();
        // Actually starts TrainingActivity from the recorded intent, so its WebView can be
        // inspected.
        Activity training = mScreens.next(main);

        WebView webView = training.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.quiz-training.example/itil4-foundation", shadowOf(webView).getLastLoadedUrl());
    }
}
