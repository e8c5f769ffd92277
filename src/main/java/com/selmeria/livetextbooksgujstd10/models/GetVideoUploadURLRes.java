/*
 * Response to an upload-URL request: Gson fills upload from the "upload" key. The nested Upload
 * echoes approach and size and adds status, form, upload_link and complete_uri. Every value is a
 * String, so callers compare or parse the text themselves. Any key missing from the JSON leaves
 * its field null.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetVideoUploadURLRes extends BaseModel {

    @SerializedName("upload")
    private Upload upload;

    public Upload getUpload() {
        return upload;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    /**
     * Same simple name as GetVideoUploadURLReq.Upload but a different type, so code that uses both
     * must qualify the names.
     */
    public static class Upload implements Serializable {

        @SerializedName("form")
        private String form;
        @SerializedName("approach")
        private String approach;
        @SerializedName("size")
        private String size;
        @SerializedName("status")
        private String status;
        /**
         * The underscores in the JSON keys carry over into the Java names, so the accessors are
         * getUpload_link and getComplete_uri, not camel case.
         */
        @SerializedName("upload_link")
        private String upload_link;
        @SerializedName("complete_uri")
        private String complete_uri;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpload_link() {
            return upload_link;
        }

        public void setUpload_link(String upload_link) {
            this.upload_link = upload_link;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getComplete_uri() {
            return complete_uri;
        }

        public void setComplete_uri(String complete_uri) {
            this.complete_uri = complete_uri;
        }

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
