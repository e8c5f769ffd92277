/*
 * Reads four lists from one reply, Board, Medium, Standard and Semester, each under a key of the
 * same name. The four nested types have the same shape: a BMSId, a BMSName, a ParentId and a
 * ParentName. Gson fills each list from its JSON array, and every getter and setter passes the
 * list through unchanged. Nothing here links entries across the lists or checks that a ParentId
 * matches an entry elsewhere.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBMSRes extends BaseModel {

    /**
     * Each list field shares its name with its nested type, so Board is both this field and
     * GetBMSRes.Board.
     */
    @SerializedName("Board")
    private List<Board> Board;

    @SerializedName("Medium")
    private List<Medium> Medium;

    @SerializedName("Standard")
    private List<Standard> Standard;

    @SerializedName("Semester")
    private List<Semester> Semester;

    /**
     * The qualified GetBMSRes.Board names the nested type; the field of the same name is returned
     * as stored, so it is null if the reply had no "Board" key.
     */
    public List<GetBMSRes.Board> getBoard() {
        return Board;
    }

    public void setBoard(List<GetBMSRes.Board> Board) {
        this.Board = Board;
    }

    public List<GetBMSRes.Medium> getMedium() {
        return Medium;
    }

    public void setMedium(List<GetBMSRes.Medium> Medium) {
        this.Medium = Medium;
    }

    public List<GetBMSRes.Standard> getStandard() {
        return Standard;
    }

    public void setStandard(List<GetBMSRes.Standard> Standard) {
        this.Standard = Standard;
    }

    public List<GetBMSRes.Semester> getSemester() {
        return Semester;
    }

    public void setSemester(List<GetBMSRes.Semester> Semester) {
        this.Semester = Semester;
    }

    /**
     * Entries of the "Board" array, holding an id and name with parent fields.
     */
    public static class Board implements Serializable {
        @SerializedName("BMSId")
        private int BMSId;

        @SerializedName("BMSName")
        private String BMSName;

        /**
         * ParentId and ParentName are copied as received; a missing ParentId reads as 0 and a
         * missing ParentName as null.
         */
        @SerializedName("ParentId")
        private int ParentId;

        @SerializedName("ParentName")
        private String ParentName;

        public int getBMSId() {
            return BMSId;
        }

        public void setBMSId(int BMSId) {
            this.BMSId = BMSId;
        }

        public String getBMSName() {
            return BMSName;
        }

        public void setBMSName(String BMSName) {
            this.BMSName = BMSName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }
    }

    /**
     * Same four keys as Board; kept as its own type so each list has a distinct element type.
     */
    public static class Medium implements Serializable {
        @SerializedName("BMSId")
        private int BMSId;

        @SerializedName("BMSName")
        private String BMSName;

        @SerializedName("ParentId")
        private int ParentId;

        @SerializedName("ParentName")
        private String ParentName;

        public int getBMSId() {
            return BMSId;
        }

        public void setBMSId(int BMSId) {
            this.BMSId = BMSId;
        }

        public String getBMSName() {
            return BMSName;
        }

        public void setBMSName(String BMSName) {
            this.BMSName = BMSName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }
    }

    /**
     * Same four keys again, for entries of the "Standard" array.
     */
    public static class Standard implements Serializable {
        @SerializedName("BMSId")
        private int BMSId;

        @SerializedName("BMSName")
        private String BMSName;

        @SerializedName("ParentId")
        private int ParentId;

        @SerializedName("ParentName")
        private String ParentName;

        public int getBMSId() {
            return BMSId;
        }

        public void setBMSId(int BMSId) {
            this.BMSId = BMSId;
        }

        public String getBMSName() {
            return BMSName;
        }

        public void setBMSName(String BMSName) {
            this.BMSName = BMSName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }
    }

    /**
     * Same four keys again, for entries of the "Semester" array.
     */
    public static class Semester implements Serializable{
        @SerializedName("BMSId")
        private int BMSId;

        @SerializedName("BMSName")
        private String BMSName;

        @SerializedName("ParentId")
        private int ParentId;

        @SerializedName("ParentName")
        private String ParentName;

        public int getBMSId() {
            return BMSId;
        }

        public void setBMSId(int BMSId) {
            this.BMSId = BMSId;
        }

        public String getBMSName() {
            return BMSName;
        }

        public void setBMSName(String BMSName) {
            this.BMSName = BMSName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }
    }
}
