/*
 * Passes the context and user token to RestClient and adds nothing else.
 */
package com.selmeria.livetextbooksgujstd10.api;

import android.content.Context;

public class RestClient1 extends RestClient {

    public RestClient1(Context context, String strUserToken) {
        super(context, strUserToken);
    }
}
