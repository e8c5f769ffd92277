package com.selmeria.livetextbooksgujstd10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class DateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Shows a short toast for every broadcast received; the intent is not read.
        Toast.makeText(context,
                "Date Changed Called",
                Toast.LENGTH_SHORT).show();
    }
}
