// Stand-in for the licence library's ElearningExceptions (the maker's licence library cannot be had).
package com.selmeria.registration;

public class ElearningExceptions extends Exception {

    public ElearningExceptions(String message) {
        super(message);
    }
}
