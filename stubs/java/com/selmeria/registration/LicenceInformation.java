// Stand-in for the licence library's LicenceInformation (the maker's licence library cannot be had).
package com.selmeria.registration;

public class LicenceInformation {

    private String subject_id;

    public String getSubject_id() {
        return subject_id;
    }
}
