/*
 * Maps one store-locator entry from JSON: id, name, address, distance text, coordinates, phone and
 * email.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class StoreLocatorListRes extends BaseModel {

    /**
     * Its key is the lowercase "storeId" while the other keys start with a capital; Gson matches
     * keys exactly, so "StoreId" in the payload would leave this at 0.
     */
    @SerializedName("storeId")
    private int storeId;

    @SerializedName("StoreName")
    private String StoreName;

    @SerializedName("Address")
    private String Address;

    /**
     * Distance arrives as a String, so any sorting or comparison must parse it first; a JSON
     * number here is kept as its text.
     */
    @SerializedName("Distance")
    private String Distance;

    /**
     * The key is spelled "Lattitude" and must stay so to match the payload; renaming the Java
     * field alone does not change the key. Latitude and longitude are primitive doubles, so
     * missing values read as 0.0.
     */
    @SerializedName("Lattitude")
    private double Lattitude;

    @SerializedName("Longitude")
    private double Longitude;

    /**
     * ContactNumber and Email stay null when absent.
     */
    @SerializedName("ContactNumber")
    private String ContactNumber;

    @SerializedName("Email")
    private String Email;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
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

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
