/*
 * Getter and setter pair for a boolean downloading flag that each implementer must hold itself.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

public interface DownloadInterFace {
    boolean isDownloading();
    void setDownloading(boolean isDownloading);
}
