/*
 * Builds one mock exam of 40 questions by drawing a fixed number at random from set index ranges
 * of several QuizBrain topics, then serves them in order and keeps the score. ExamActivity reads
 * the current text and answers, calls nextQuestion when a question is shown and checkAnswer when
 * an answer is tapped, so the counter is already one ahead while an answer is checked. Percentage
 * and progress are worked out from the fixed total of 40.
 */
package uk.co.solvelin.Quiz_ITIL4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Class for mocking the exam with a version of the QuizBrain

class ExamBrain {
    QuizBrain mQuizBrain;
    List<ExamQuestion> mExam = new ArrayList<>();
    int mExamQuestionNumber = 0;
    int mScore = 0;
    /**
     * Scratch values for the constructor loop: the inclusive index range, and how many questions
     * to draw from it, for the current case.
     */
    int first = 0;
    int last = 0;
    int noOfQuestions = 0;
    private List<Integer> mIndex;


    // constructor to pick 40 questions at random and add them to the exam
    ExamBrain() {  // create the exam

        // The twelve cases draw 2, 2, 1, 1, 5, 2, 1, 1, 1, 5, 2 and 17 questions, which add up to
        // the 40 the rest of the class assumes; any change to a count must keep that sum at 40.
        for (int i = 1; i <= 12; i++) {
            String questionText;
            List<String> answers;
            String rightAnswer;
            mQuizBrain = null;

            // the following ranges of questions and the number of questions taken from each are weighted according to the module
            switch (i) {
                // Topic 1 is split into four ranges (0-5, 6-13, 14-17 and 18-24) and topic 3 into
                // two (0-2 and 3-6), so each range contributes its own quota.
                case 1:
                    mQuizBrain = new QuizBrain(1);
                    first = 0;
                    last = 5;
                    noOfQuestions = 2; // presented with 40 questions, topic 1 has to have 2 of those questions
                    break;
                case 2:
                    mQuizBrain = new QuizBrain(1);
                    first = 6;
                    last = 13;
                    noOfQuestions = 2;
                    break;
                case 3:
                    mQuizBrain = new QuizBrain(1);
                    first = 14;
                    last = 17;
                    noOfQuestions = 1;
                    break;
                case 4:
                    mQuizBrain = new QuizBrain(3);
                    first = 0;
                    last = 2;
                    noOfQuestions = 1;
                    break;
                case 5:
                    mQuizBrain = new QuizBrain(4);
                    first = 0;
                    last = 25;
                    noOfQuestions = 5;
                    break;
                case 6:
                    mQuizBrain = new QuizBrain(5);
                    first = 0;
                    last = 11;
                    noOfQuestions = 2;
                    break;
                case 7:
                    mQuizBrain = new QuizBrain(6);
                    first = 0;
                    last = 6;
                    noOfQuestions = 1;
                    break;
                case 8:
                    mQuizBrain = new QuizBrain(3);
                    first = 3;
                    last = 6;
                    noOfQuestions = 1;
                    break;
                case 9:
                    mQuizBrain = new QuizBrain(7);
                    first = 0;
                    last = 5;
                    noOfQuestions = 1;
                    break;
                case 10:
                    mQuizBrain = new QuizBrain(8);
                    first = 0;
                    last = 14;
                    noOfQuestions = 5;
                    break;
                case 11:
                    mQuizBrain = new QuizBrain(1);
                    first = 18;
                    last = 24;
                    noOfQuestions = 2;
                    break;
                case 12:
                    mQuizBrain = new QuizBrain(9);
                    first = 0;
                    last = 25;
                    noOfQuestions = 17;
                    break;
                default:
                    first = 0;
                    last = 0;
                    noOfQuestions = 0;
                    break;
            }

            mQuizBrain.resetExam(first, last);
            mIndex = new ArrayList<>(); // indices of the questions in this range, shuffled to pick at random
            // Ranges include both ends, so 0 to 5 gives six indices. Each count must not exceed
            // its range size; 17 of the 26 indices in 0 to 25 is the largest draw.
            for (int j = first; j <= last; j++) {
                mIndex.add(j);
            }
            Collections.shuffle(mIndex);
            // Taking the first noOfQuestions of the shuffled indices gives a draw without repeats
            // within one range.
            for (int j = 0; j < noOfQuestions; j++) {
                mQuizBrain.setQuestion(mIndex.get(j));
                questionText = mQuizBrain.getQuestionText();
                answers = mQuizBrain.getAnswers();
                // Answers are shuffled so the right one is not always on the same button; it is
                // later matched by text, not by position.
                Collections.shuffle(answers);
                rightAnswer = mQuizBrain.getCorrectAnswer();
                // Questions are kept in case order, and the exam as a whole is never shuffled, so
                // topics appear in the order of the switch.
                mExam.add(new ExamQuestion(questionText, answers, rightAnswer));
            }
        }
        mExamQuestionNumber = 0;


    }

    /**
     * Returns "" once all 40 have been passed, so a call after the last question gets blank text
     * instead of an index error.
     */
    String getQuestionText() {
        if (mExamQuestionNumber < 40) {
            return mExam.get(mExamQuestionNumber).mText;
        } else {
            return "";
        }
    }

    /**
     * Four blanks are the fallback past the end; within range it returns the question's own list,
     * in the order set by the shuffle in the constructor.
     */
    List<String> getAnswers() {
        List<String> answers = new ArrayList<>();
        answers.add("");
        answers.add("");
        answers.add("");
        answers.add("");
        if (mExamQuestionNumber < 40) {
            answers = mExam.get(mExamQuestionNumber).answers;
        }
        return answers;
    }

    float getProgress() {
        return mExamQuestionNumber / 40f;
    }

    int getPercentageScore() {
        if (mScore == 0) {
            return 0;
        } else {
            // Divides by the fixed 40 in float: 33 correct gives 82.5, which rounds to 83.
            return Math.round(mScore / 40f * 100);
        }
    }

    int getScore() {
        return mScore;
    }

    void nextQuestion() {
        mExamQuestionNumber++;
    }

    int getQuestion() {
        return mExamQuestionNumber;
    }

    boolean checkAnswer(String userAnswer) {
        // The counter was already advanced when this question was displayed, so the current
        // question sits at mExamQuestionNumber - 1; the match ignores case.
        String rightAnswer = mExam.get(mExamQuestionNumber - 1).mRightAnswer;
        if (userAnswer.equalsIgnoreCase(rightAnswer)) {
            mScore++;
            return true;
        } else {
            return false;
        }

    }
}
