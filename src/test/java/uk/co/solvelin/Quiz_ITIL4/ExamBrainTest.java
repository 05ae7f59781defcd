/*
 * Checks ExamBrain with plain JUnit and no Android runner. It tests that the 40 exam questions are
 * drawn in order, with no repeats, from fixed position ranges of the QuizBrain topic banks. It
 * also tests that checkAnswer judges only the question last moved to, and how the percentage
 * rounds. Each test builds a fresh ExamBrain, so the assertions must hold for whatever questions
 * were drawn.
 */
package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ExamBrainTest {

    /** Topic, first and last bank position, and how many questions: the ranges ExamBrain names, in its order. */
    private static final int[][] RANGES = {{1, 0, 5, 2}, {1, 6, 13, 2}, {1, 14, 17, 1}, {3, 0, 2, 1},
            {4, 0, 25, 5}, {5, 0, 11, 2}, {6, 0, 6, 1}, {3, 3, 6, 1}, {7, 0, 5, 1}, {8, 0, 14, 5},
            {1, 18, 24, 2}, {9, 0, 25, 17}};

    @Test
    public void fortyDistinctQuestionsEachFromItsBankAndRange() {
        ExamBrain exam = new ExamBrain();
        assertEquals(40, exam.mExam.size());
        // next walks mExam in step with RANGES, so the exam must use the table's row order. For
        // example, the first two rows put exam questions 0-1 from topic 1 positions 0-5, and 2-3
        // from positions 6-13.
        int next = 0;
        for (int[] range : RANGES) {
            QuizBrain bank = new QuizBrain(range[0]);
            List<Integer> used = new ArrayList<>();
            for (int i = 0; i < range[3]; i++, next++) {
                ExamQuestion question = exam.mExam.get(next);
                int found = -1;
                // Scans the row's range for a position not yet matched whose text and right answer
                // both equal the exam question's, so two identical picks from one range fail.
                for (int position = range[1]; position <= range[2] && found < 0; position++) {
                    bank.setQuestion(position);
                    if (!used.contains(position) && bank.getQuestionText().equals(question.mText)
                            && bank.getCorrectAnswer().equals(question.mRightAnswer)) found = position;
                }
                assertTrue("question " + next + " is not from topic " + range[0] + " " + range[1] + "-" + range[2], found >= 0);
                used.add(found);
                assertEquals(4, question.answers.size());
                assertTrue(question.answers.stream().anyMatch(question.mRightAnswer::equalsIgnoreCase));
            }
        }
    }

    @Test
    public void checkAnswerJudgesTheQuestionOnScreenIgnoringCase() {
        ExamBrain exam = new ExamBrain();
        // One nextQuestion call brings up question 0, which checkAnswer then judges, upper-cased
        // to prove case is ignored.
        exam.nextQuestion();
        String first = exam.mExam.get(0).mRightAnswer;
        assertTrue(exam.checkAnswer(first.toUpperCase()));
        assertEquals(1, exam.getScore());

        exam.nextQuestion();
        // Makes sure the second question has a different right answer, so a false result proves
        // checkAnswer moved on to it.
        assertFalse(first.equalsIgnoreCase(exam.mExam.get(1).mRightAnswer));
        assertFalse(exam.checkAnswer(first));
        assertEquals(1, exam.getScore());
    }

    @Test
    public void thePercentageRoundsSo26Of40ReachesThePassMark() {
        ExamBrain exam = new ExamBrain();
        // 25 of 40 is 62.5%, which rounds up to 63; 26 of 40 is exactly 65.
        exam.mScore = 25;
        assertEquals(63, exam.getPercentageScore());
        exam.mScore = 26;
        assertEquals(65, exam.getPercentageScore());
    }
}
