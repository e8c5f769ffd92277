/*
 * Holds one taluka's id and name, together with DistrictID. DistrictID matches a DistrictModel
 * row, so a list of talukas can be narrowed to one chosen district.
 */
package com.selmeria.livetextbooksgujstd10.models;

/** One row of the taluka master table, belonging to one district. */
public class TalukaModel {

    private int DistrictID;
    private int TalukaID;
    private String TalukaName;

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int districtID) {
        DistrictID = districtID;
    }

    public int getTalukaID() {
        return TalukaID;
    }

    public void setTalukaID(int talukaID) {
        TalukaID = talukaID;
    }

    public String getTalukaName() {
        return TalukaName;
    }

    public void setTalukaName(String talukaName) {
        TalukaName = talukaName;
    }
}
