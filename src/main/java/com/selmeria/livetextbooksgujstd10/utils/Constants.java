package com.selmeria.livetextbooksgujstd10.utils;

public class Constants {

    /**
     * The one server setting: the system property server.url, this machine by default.
     */
    public static final String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");
    public static final String BASE_URL = SERVER_URL + "ltbapi/api/";
}
