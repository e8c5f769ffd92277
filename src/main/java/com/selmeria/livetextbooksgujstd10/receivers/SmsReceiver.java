package com.selmeria.livetextbooksgujstd10.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Receives incoming SMS (SMS_RECEIVED) and hands the message text to the one bound listener, so the
 * verification screen can read its OTP.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0) {
            return;
        }
        // A long SMS arrives in parts; they are joined into one text.
        StringBuilder messageText = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                messageText.append(message.getMessageBody());
            }
        }
        mListener.messageReceived(messageText.toString());
    }

    /**
     * Replaces the listener; the latest screen to bind gets the messages.
     */
    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    public interface SmsListener {
        void messageReceived(String messageText);
    }
}
