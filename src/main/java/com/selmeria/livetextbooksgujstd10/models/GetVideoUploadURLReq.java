/*
 * Request body that names a video and says how it will be uploaded. Gson writes name at the top
 * level and nests approach and size under an upload object, with keys taken from the annotations.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetVideoUploadURLReq extends BaseModel {

    @SerializedName("name")
    private String name;
    @SerializedName("upload")
    private Upload upload;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Upload getUpload() {
        return upload;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    /**
     * This class is separate from GetVideoUploadURLRes.Upload, which has the same simple name.
     * Size is a String, so a numeric size must be turned into text before it is set.
     */
    public static class Upload implements Serializable {
        @SerializedName("approach")
        private String approach;
        @SerializedName("size")
        private String size;

        public String getApproach() {
            return approach;
        }

        public void setApproach(String approach) {
            this.approach = approach;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
