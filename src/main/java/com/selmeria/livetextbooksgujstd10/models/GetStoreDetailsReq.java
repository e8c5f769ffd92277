/*
 * Holds the single PackageIclassuserId value of a store details request; it stays 0 until set.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class GetStoreDetailsReq {
    private int PackageIclassuserId;

    public int getPackageIclassuserId() {
        return PackageIclassuserId;
    }

    public void setPackageIclassuserId(int packageIclassuserId) {
        PackageIclassuserId = packageIclassuserId;
    }
}
