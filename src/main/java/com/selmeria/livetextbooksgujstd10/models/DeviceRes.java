/*
 * Receives a list under the key "lst" and a boxed Long TokenId from JSON through Gson. Both stay
 * null when their keys are absent, so callers must null-check them.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceRes {

    @SerializedName("lst")
    private List<Lst> mLst;
    @SerializedName("TokenId")
    private Long mTokenId;

    public List<Lst> getLst() {
        return mLst;
    }

    public void setLst(List<Lst> lst) {
        mLst = lst;
    }

    public Long getTokenId() {
        return mTokenId;
    }

    public void setTokenId(Long tokenId) {
        mTokenId = tokenId;
    }

}
