/*
 * Holds one standard's id, name, pronoun text, semester text and a selection flag.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class StandardModel extends BaseModel {

    public int StandardID;
    public String StandardName;
    public String StandardPronoun;
    public String StandardSemester;
    /**
     * Primitive boolean, false until set; isStandardSelected() and setStandardSelected() read and
     * write it.
     */
    public boolean IsStandardSelected;

    public int getStandardID() {
        return StandardID;
    }

    public void setStandardID(int standardID) {
        StandardID = standardID;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }

    public String getStandardPronoun() {
        return StandardPronoun;
    }

    public void setStandardPronoun(String standardPronoun) {
        StandardPronoun = standardPronoun;
    }

    public String getStandardSemester() {
        return StandardSemester;
    }

    public void setStandardSemester(String standardSemester) {
        StandardSemester = standardSemester;
    }

    public boolean isStandardSelected() {
        return IsStandardSelected;
    }

    public void setStandardSelected(boolean standardSelected) {
        IsStandardSelected = standardSelected;
    }
}
