/*
 * Runs plain JUnit checks on QuizBrain across all nine topic banks. It tests that each question
 * offers four distinct options, with the right one where checkAnswer finds it. It also tests that
 * topic 7 alternates between term and definition questions, that a definition question leaves out
 * its term's other definition, and how the percentage rounds.
 */
package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

public class QuizBrainTest {

    @Test
    public void theRightAnswerIsOneOfFourDistinctOptionsWhereCheckAnswerLooks() {
        for (int topic = 1; topic <= 9; topic++) {
            QuizBrain brain = new QuizBrain(topic);
            brain.resetQuiz();
            // resetQuiz puts the bank on its first question, and nextQuestion moves one on each
            // pass, up to getNumberOfQuestions.
            for (int question = 0; question < brain.getNumberOfQuestions(); question++) {
                List<String> answers = brain.getAnswers();
                assertEquals(4, new HashSet<>(answers).size());
                int right = 0;
                // checkAnswer takes positions 1 to 4, so position n matches list index n-1. right
                // stays 0 if no position is accepted, and the next assertion then prints the
                // options.
                for (int option = 1; option <= 4; option++) {
                    if (brain.checkAnswer(option)) right = option;
                }
                assertTrue("topic " + topic + ": " + answers, right > 0);
                assertTrue(answers.get(right - 1).equalsIgnoreCase(brain.getCorrectAnswer()));
                brain.nextQuestion();
            }
        }
    }

    @Test
    public void evenQuestionsAskForTheTermAndOddOnesForTheDefinition() {
        QuizBrain brain = new QuizBrain(7);
        brain.resetQuiz();
        for (int question = 0; question < brain.getNumberOfQuestions(); question++) {
            String text = brain.getQuestionText();
            // The value chain's definitions all start "to ", its terms never do.
            boolean asksForDefinition = brain.getCorrectAnswer().startsWith("to ");
            assertEquals(question % 2 == 1, asksForDefinition);
            assertTrue(text, text.startsWith(asksForDefinition
                    ? "What is the purpose of the value chain activity " : "Which value chain activity has the purpose to "));
            brain.nextQuestion();
        }
    }

    @Test
    public void aDefinitionQuestionNeverOffersAnotherDefinitionOfItsOwnTerm() {
        QuizBrain brain = new QuizBrain(1);
        // Position 13 of topic 1, inside the 0-24 exam range, asks "What is a risk?". getAnswers
        // is called 200 times so that varying option sets are covered: each must hold the accepted
        // answer and never the other definition.
        brain.resetExam(0, 24);
        brain.setQuestion(13);
        assertEquals("What is a risk?", brain.getQuestionText());
        for (int i = 0; i < 200; i++) {
            List<String> answers = brain.getAnswers();
            assertTrue(answers.contains("An uncertain outcome"));
            assertFalse(answers.contains("A possible event that could cause harm or loss, or make it more difficult to achieve objectives"));
        }
    }

    @Test
    public void thePercentageIsRoundedToAWholeNumber() {
        QuizBrain brain = new QuizBrain(7);
        // Topic 7 has six questions, so one point is 16.67%, which rounds to 17.
        assertEquals(0, brain.getPercentageScore());
        brain.incrementScore();
        assertEquals(17, brain.getPercentageScore());
    }
}
