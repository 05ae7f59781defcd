/*
 * Drives the mock exam under Robolectric, starting from the launcher's exam button. One test
 * answers all 40 questions and follows the results back to the main menu. The other test shortens
 * the timer so that time runs out. Screens starts each activity from the intent the previous one
 * sent, and close pauses them all after each test.
 */
package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    private final Screens mScreens = new Screens();

    @After
    public void close() {
        mScreens.close();
    }

    /**
     * Returns the intent that the exam button sent, so the exam starts exactly as the main menu
     * would start it.
     */
    private Intent examIntent() {
        Activity main = MainActivityTest.launch(mScreens);
        main.findViewById(R.id.examButton).performClick();
        return Screens.sent(main);
    }

    @Test
    public void fortyQuestionsEachAnsweredOnceThenTheResultsLeadBackToTheMainMenu() {
        ExamActivity exam = mScreens.start(examIntent());
        Button[] buttons = {exam.mButton1, exam.mButton2, exam.mButton3, exam.mButton4};
        for (int question = 0; question < 40; question++) {
            // Running the looper 500 ms ahead lets the delayed next question appear. The score
            // reads right/asked/total: for example, at question 30 it reads 26/30/40, because only
            // the first 26 answers were right.
            Screens.idleFor(500);
            assertEquals(Math.min(question, 26) + "/" + question + "/40", Screens.text(exam, R.id.examScore));
            assertFalse(Screens.text(exam, R.id.exam_question_text_view).isEmpty());
            // Right answers to the first 26 questions, a wrong one to each of the rest.
            String right = exam.mExamBrain.mExam.get(question).mRightAnswer;
            Button pressed = null;
            for (Button button : buttons) {
                assertFalse(button.getText().toString().isEmpty());
                // Comparing against question < 26 selects a button showing the right answer for
                // the first 26 questions and a wrong one after. If several buttons qualify, the
                // last one wins.
                if (button.getText().toString().equalsIgnoreCase(right) == question < 26) pressed = button;
            }
            pressed.performClick();
            pressed.performClick(); // a double tap counts once
            if (question == 39) break; // the results open at once
            // The pressed button keeps its right or wrong colour until the delayed next question
            // replaces it.
            int expected = question < 26 ? R.color.colorCorrect : R.color.colorWrong;
            assertEquals(Screens.color(exam, expected), Screens.colorOf(pressed));
        }

        // 26 right out of 40 is 65%, which the results show as PASS. Done then sends an intent
        // naming MainActivity.
        Activity results = mScreens.next(exam);
        assertEquals("26/40", Screens.text(results, R.id.scoreView));
        assertEquals("65%", Screens.text(results, R.id.percentageView));
        assertEquals("PASS", Screens.text(results, R.id.passFailView));
        assertEquals("Time Available - 60:00", Screens.text(results, R.id.timeAvailableView));
        Button done = results.findViewById(R.id.topicButton);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        assertEquals(MainActivity.class.getName(), Screens.sent(results).getComponent().getClassName());
    }

    @Test
    public void runningOutOfTimeOpensTheResults() throws InterruptedException {
        ActivityController<ExamActivity> controller = mScreens.create(examIntent());
        ExamActivity exam = controller.get();
        // The delay is changed after create but before resume, so the quiz's timer steps every 10
        // ms. The results should then arrive well within the 20-second real-time wait, with a time
        // taken of 0:01.
        exam.mProgressBarDelay = 10;
        Screens.resume(controller);

        Activity results = mScreens.start(Screens.awaitSent(exam, 20000));
        assertEquals("Out of Time!", ShadowToast.getTextOfLatestToast());
        assertEquals("0/40", Screens.text(results, R.id.scoreView));
        assertEquals("FAIL", Screens.text(results, R.id.passFailView));
        assertEquals("Time Taken - 0:01", Screens.text(results, R.id.timeTakenView));
        assertEquals(Screens.color(results, R.color.colorWrong), Screens.colorOf(results.findViewById(R.id.displayResultView)));
    }
}
