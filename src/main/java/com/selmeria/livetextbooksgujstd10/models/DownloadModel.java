package com.selmeria.livetextbooksgujstd10.models;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID. Changing the fields changes the default one, so
 * instances serialized earlier then fail to deserialize.
 */
public class DownloadModel implements Serializable {
    // url of the file to download
    public String url;

    // name of the file to download
    public String name;

    public String localPath;

    // path of the temp file to download to
    public String tempPath;

    // true when download is complete
    public boolean isCompleted = false;
}
