/*
 * Holds an int user id and an int favourite-video id with plain accessors; both read 0 until set.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class DeleteVideoFromFavouritesReq {
    private int UserId;
    private int FavVideoId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getFavVideoId() {
        return FavVideoId;
    }

    public void setFavVideoId(int favVideoId) {
        FavVideoId = favVideoId;
    }
}
