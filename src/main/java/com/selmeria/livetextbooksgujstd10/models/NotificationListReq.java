/*
 * Request body that carries only a user id, held as a String unlike the int user id in
 * MyFavouritesVideosListReq.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class NotificationListReq {

    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
