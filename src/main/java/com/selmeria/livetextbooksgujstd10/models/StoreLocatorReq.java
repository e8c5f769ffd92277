/*
 * Carries the user id and the device's latitude and longitude as doubles, so the coordinates go
 * out at full precision. With no @SerializedName, the JSON keys are the field names as written.
 */
package com.selmeria.livetextbooksgujstd10.models;

/** Device position for the nearby-store search; "Lattitude" is spelled as StoreLocatorListRes reads it. */
public class StoreLocatorReq {
    private String UserId;
    /**
     * Keep this spelling: it is the JSON key the nearby-store search expects.
     */
    private double Lattitude;
    private double Longitude;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public double getLattitude() {
        return Lattitude;
    }

    public void setLattitude(double lattitude) {
        Lattitude = lattitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
