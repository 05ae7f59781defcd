package uk.co.solvelin.Quiz_ITIL4;

import java.util.List;

// The class for holding a question for the mock exam
public class ExamQuestion {
    String mText;
    String mRightAnswer;
    List<String> answers;

    /**
     * Keeps the given answers list itself, not a copy.
     */
    ExamQuestion(String text, List<String> answers, String rightAnswer) {

        mText = text;
        this.answers = answers;
        mRightAnswer = rightAnswer;
    }
}
