package com.selmeria.livetextbooksgujstd10.models;

/** Vimeo video answer of LiveTextBooksApi.getVideoDownloadURL; nothing reads its fields. */
public class GetVideoDownloadURLRes extends BaseModel {
}
