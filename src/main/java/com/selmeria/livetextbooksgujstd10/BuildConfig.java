package com.selmeria.livetextbooksgujstd10;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.selmeria.idealstudentapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ideal_student_app";
    public static final int VERSION_CODE = 98;
    public static final String VERSION_NAME = "2.2.18";
    public static final String DB_FOLDER_NAME = "assessmentapp_guj";
}
