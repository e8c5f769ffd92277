/*
 * Gson target for a store details reply: the distributor id, name and address are read from keys
 * spelled like the field names. Any absent key leaves 0 or null.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class GetStoreDetailsRes extends BaseModel {
    /**
     * Unlike the list replies, no ResponseCode or message is mapped here, so Gson skips any such
     * keys in the payload.
     */
    @SerializedName("DistributorId")
    private int DistributorId;
    @SerializedName("DistributorName")
    private String DistributorName;
    @SerializedName("DistributorAddress")
    private String DistributorAddress;

    public int getDistributorId() {
        return DistributorId;
    }

    public void setDistributorId(int distributorId) {
        DistributorId = distributorId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public String getDistributorAddress() {
        return DistributorAddress;
    }

    public void setDistributorAddress(String distributorAddress) {
        DistributorAddress = distributorAddress;
    }
}
