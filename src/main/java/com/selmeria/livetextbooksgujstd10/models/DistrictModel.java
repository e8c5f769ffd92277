package com.selmeria.livetextbooksgujstd10.models;

/** One row of the district master table, shown in the sign-in district picker. */
public class DistrictModel {

    private int DistrictID;
    private String DistrictName;

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }
}
