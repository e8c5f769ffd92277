/*
 * Reads a list of banners with a response code and message from a reply. Gson fills each banner
 * entry by its annotated keys; the one non-trivial rule is the field initializer that gives
 * BannerType a default of 2.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBannerListRes extends BaseModel {

    @SerializedName("ResponseCode")
    private int ResponseCode;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    /**
     * The field and its element type are both named banner, in lower case; the list stays null
     * when the key is absent.
     */
    @SerializedName("banner")
    private List<banner> banner;

    public int getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    /**
     * Uses GetBannerListRes.banner to name the nested type, since the field next to it is also
     * called banner.
     */
    public List<GetBannerListRes.banner> getBanner() {
        return banner;
    }

    public void setBanner(List<GetBannerListRes.banner> banner) {
        this.banner = banner;
    }

    /**
     * One banner entry: an id, a name, an image path, a link and a type.
     */
    public static class banner implements Serializable {
        @SerializedName("BannerId")
        private int BannerId;

        @SerializedName("BannerName")
        private String BannerName;

        @SerializedName("BannerPath")
        private String BannerPath;

        @SerializedName("BannerURL")
        private String BannerURL;

        /**
         * Starts at 2. Gson uses the nested class's no-argument constructor, so this initializer
         * runs before the JSON is read: a reply without "BannerType" leaves 2, while
         * "BannerType":1 makes getBannerType() return 1.
         */
        @SerializedName("BannerType")
        private int BannerType=2;

        public int getBannerId() {
            return BannerId;
        }

        public void setBannerId(int bannerId) {
            BannerId = bannerId;
        }

        public String getBannerName() {
            return BannerName;
        }

        public void setBannerName(String bannerName) {
            BannerName = bannerName;
        }

        public String getBannerPath() {
            return BannerPath;
        }

        public void setBannerPath(String bannerPath) {
            BannerPath = bannerPath;
        }

        public String getBannerURL() {
            return BannerURL;
        }

        public void setBannerURL(String bannerURL) {
            BannerURL = bannerURL;
        }

        public int getBannerType() {
            return BannerType;
        }

        public void setBannerType(int bannerType) {
            BannerType = bannerType;
        }
    }
}
