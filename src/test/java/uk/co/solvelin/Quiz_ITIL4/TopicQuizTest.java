/*
 * Walks the topic path under Robolectric: main menu, topic menu, topic quiz and results.
 * valueChainQuiz opens topic 7, and answer finds buttons through the quiz's own QuizBrain, so the
 * tests hold whatever option order is shown. The tests cover every topic button's extra and title,
 * scoring and colours, running out of time, Up from the results, and a quiz opened without a
 * topic.
 */
package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.core.app.NavUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicQuizTest {

    /**
     * Ordered so that index topic-1 holds that topic's button.
     */
    private static final int[] TOPIC_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private final Screens mScreens = new Screens();

    @After
    public void close() {
        mScreens.close();
    }

    /**
     * Reaches the topic menu the way a user would, from the launcher's topics button.
     */
    private Activity topicMenu() {
        Activity main = MainActivityTest.launch(mScreens);
        main.findViewById(R.id.topicsButton).performClick();
        return mScreens.next(main);
    }

    /** Opens topic 7, the service value chain: 6 questions, 9:00 available. */
    private ActivityController<TestActivity> valueChainQuiz() {
        Activity menu = topicMenu();
        menu.findViewById(R.id.button7).performClick();
        // Creating and resuming separately keeps the controller, so tests can pause and resume the
        // quiz later. Idling then runs the posted work that shows the first question and the time
        // toast.
        ActivityController<TestActivity> quiz = mScreens.create(Screens.sent(menu));
        Screens.resume(quiz);
        Screens.idle();
        return quiz;
    }

    /**
     * Tries positions 1 to 4 with checkAnswer and returns the first button whose result equals
     * right. It throws if none does.
     */
    private static Button answer(TestActivity quiz, boolean right) {
        Button[] buttons = {quiz.mButton1, quiz.mButton2, quiz.mButton3, quiz.mButton4};
        for (int i = 0; i < 4; i++) {
            if (quiz.mQuizBrain.checkAnswer(i + 1) == right) return buttons[i];
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer shown");
    }

    @Test
    public void eachTopicButtonOpensItsQuizUnderItsTitle() {
        Activity menu = topicMenu();
        for (int topic = 1; topic <= 9; topic++) {
            Button button = menu.findViewById(TOPIC_BUTTONS[topic - 1]);
            button.performClick();
            // The intent carries the topic number as an extra. The quiz is only created, which is
            // enough to check its title without starting it.
            Intent intent = Screens.sent(menu);
            assertEquals(topic, intent.getIntExtra(CategoryMenuActivity.EXTRA_MESSAGE, 0));
            Activity quiz = mScreens.create(intent).get();
            assertEquals(button.getText().toString(), quiz.getTitle().toString());
        }
    }

    @Test
    public void rightAnswerScoresOnlyAtTheFirstTryAndTheResultsFollowTheLastQuestion() {
        TestActivity quiz = valueChainQuiz().get();
        assertEquals("The Service Value Chain", quiz.getTitle().toString());
        assertEquals("You have 9:00", ShadowToast.getTextOfLatestToast());
        assertEquals("0/0/6", Screens.text(quiz, R.id.score));
        assertTrue(Screens.text(quiz, R.id.question_text_view).endsWith("?"));

        // A wrong answer shows Try Again and turns its button colorWrong without counting. The
        // right answer that follows counts as asked but scores nothing, so the score reads 0/1/6.
        Button wrong = answer(quiz, false);
        wrong.performClick();
        Screens.idle();
        assertEquals("Try Again!", ShadowToast.getTextOfLatestToast());
        assertEquals(Screens.color(quiz, R.color.colorWrong), Screens.colorOf(wrong));
        Button right = answer(quiz, true);
        right.performClick();
        assertEquals(Screens.color(quiz, R.color.colorCorrect), Screens.colorOf(right));
        assertEquals("0/1/6", Screens.text(quiz, R.id.score));

        // After each 500 ms step the previous button is back to colorButton. Five right answers
        // out of six gives 5/6/6, or 83%.
        for (int question = 2; question <= 6; question++) {
            Screens.idleFor(500);
            assertEquals(Screens.color(quiz, R.color.colorButton), Screens.colorOf(right));
            right = answer(quiz, true);
            right.performClick();
            right.performClick(); // a double tap counts once
        }
        assertEquals("5/6/6", Screens.text(quiz, R.id.score));
        assertEquals("83%", Screens.text(quiz, R.id.percentScore));

        // The results repeat 5/6 and 83% as a PASS on colorCorrect. Their topic button sends the
        // topic menu with CLEAR_TOP set.
        Activity results = mScreens.next(quiz);
        assertEquals("5/6", Screens.text(results, R.id.scoreView));
        assertEquals("83%", Screens.text(results, R.id.percentageView));
        assertEquals("PASS", Screens.text(results, R.id.passFailView));
        assertEquals("Time Taken - 0:00", Screens.text(results, R.id.timeTakenView));
        assertEquals("Time Available - 9:00", Screens.text(results, R.id.timeAvailableView));
        assertEquals(Screens.color(results, R.color.colorCorrect), Screens.colorOf(results.findViewById(R.id.displayResultView)));

        Button topicButton = results.findViewById(R.id.topicButton);
        assertEquals("Select another topic", topicButton.getText().toString());
        topicButton.performClick();
        Intent back = Screens.sent(results);
        assertEquals(CategoryMenuActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void runningOutOfTimeOpensTheResultsAndBackStartsANewClock() throws InterruptedException {
        ActivityController<TestActivity> controller = valueChainQuiz();
        TestActivity quiz = controller.get();
        // Moving the bar to 99 leaves the timer near its end, so awaitSent sees the results within
        // its 20-second wait. The time taken then reads the full 9:00 available.
        quiz.mProgressBar.setProgress(99);

        Activity results = mScreens.start(Screens.awaitSent(quiz, 20000));
        assertEquals("Out of Time!", ShadowToast.getTextOfLatestToast());
        assertEquals("0/6", Screens.text(results, R.id.scoreView));
        assertEquals("FAIL", Screens.text(results, R.id.passFailView));
        assertEquals("Time Taken - 9:00", Screens.text(results, R.id.timeTakenView));
        assertEquals(Screens.color(results, R.color.colorWrong), Screens.colorOf(results.findViewById(R.id.displayResultView)));

        // Back from the results resumes the quiz, which starts again with its clock at 0.
        controller.pause().resume();
        Screens.idle();
        // After pause and resume, the bar is back at 0 and the score is back at 0/0/6.
        assertEquals(0, quiz.mProgressBar.getProgress());
        assertEquals("0/0/6", Screens.text(quiz, R.id.score));
    }

    @Test
    public void upFromTheResultsReopensTheLastTopic() {
        ActivityController<TestActivity> controller = valueChainQuiz();
        TestActivity quiz = controller.get();
        // Waiting 500 ms after each right answer lets the next question appear, so all six get
        // answered.
        for (int question = 1; question <= 6; question++) {
            answer(quiz, true).performClick();
            Screens.idleFor(500);
        }
        Activity results = mScreens.next(quiz);
        // Pausing the quiz stops its timer before a second TestActivity is created from the Up
        // intent.
        controller.pause();

        // The intent that the results' Up arrow sends: the parent that the manifest names.
        Intent up = NavUtils.getParentActivityIntent(results);
        // The parent TestActivity is built from the manifest entry alone, yet it comes back titled
        // with the value chain, so the quiz restores the last topic by itself.
        assertEquals(TestActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("The Service Value Chain", mScreens.create(up).get().getTitle().toString());
    }

    @Test
    public void withNoTopicSavedTheQuizShowsTheErrorQuestion() {
        // The intent has no topic extra and no topic was chosen in this test, so the quiz falls
        // back to its Error title and a single question.
        TestActivity quiz = mScreens.start(new Intent(topicMenu(), TestActivity.class));
        Screens.idle();
        assertEquals("Error", quiz.getTitle().toString());
        assertEquals("Error error?", Screens.text(quiz, R.id.question_text_view));
        assertEquals("0/0/1", Screens.text(quiz, R.id.score));
    }
}
