/*
 * Reads a board list with a message and response code; Gson fills each Board entry's id and name,
 * and the accessors only pass values through.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBoardListRes extends BaseModel {

    /**
     * Null rather than empty when the reply has no "Board" array.
     */
    @SerializedName("Board")
    private List<Board> Board;

    /**
     * This reply uses the key "Message", while some sibling replies use "ResponseMessage" for a
     * similar value.
     */
    @SerializedName("Message")
    private String Message;

    @SerializedName("ResponseCode")
    private int ResponseCode;

    public List<GetBoardListRes.Board> getBoard() {
        return Board;
    }

    public void setBoard(List<GetBoardListRes.Board> Board) {
        this.Board = Board;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    /**
     * A slimmer board entry than GetBMSRes.Board: just an id and a name under the keys "BoardId"
     * and "BoardName".
     */
    public static class Board implements Serializable {
        @SerializedName("BoardId")
        private int BoardId;

        @SerializedName("BoardName")
        private String BoardName;

        public int getBoardId() {
            return BoardId;
        }

        public void setBoardId(int BoardId) {
            this.BoardId = BoardId;
        }

        public String getBoardName() {
            return BoardName;
        }

        public void setBoardName(String BoardName) {
            this.BoardName = BoardName;
        }
    }
}
