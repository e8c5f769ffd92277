package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Vimeo video answer; each "download" entry is one quality with its direct file link. */
public class GetVideoDownloadURLRes extends BaseModel {

    @SerializedName("download")
    private List<Download> download;

    public List<Download> getDownload() {
        return download;
    }

    public void setDownload(List<Download> download) {
        this.download = download;
    }

    public static class Download implements Serializable {
        @SerializedName("quality")
        private String quality;
        @SerializedName("link")
        private String link;

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
