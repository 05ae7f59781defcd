package uk.co.solvelin.Quiz_ITIL4;

// This class holds a syllabus question: a definition and its term

public class SyllabusQuestion {
    /**
     * The fields are package-visible, so the getters are not the only access.
     */
    String mDef, mTerm;

    SyllabusQuestion(String def, String term) {
        mDef = def;
        mTerm = term;
    }
    public String getDef() {
        return mDef;
    }

    public String getTerm() {
        return mTerm;
    }
}
