// Stand-in for the licence library's BaseLicenseApplication (the maker's licence library cannot be had):
// its licence check always refuses.
package com.selmeria.registration;

import android.app.Application;

import java.util.ArrayList;

public class BaseLicenseApplication extends Application {

    protected ArrayList<LicenceInformation> licences;

    public void initLicences(int userId, int bookId) throws ElearningExceptions {
        throw new ElearningExceptions("No licence found for user " + userId + " and book " + bookId);
    }
}
