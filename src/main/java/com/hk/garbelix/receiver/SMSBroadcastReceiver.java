/*
 * Listens for incoming SMS broadcasts and passes the first standalone run of 4 to 20 digits in the
 * message text to the listener set by the caller. Nothing happens until a listener is set, and a
 * message with no such run is ignored.
 */
package com.hk.garbelix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an incoming SMS (android.provider.Telephony.SMS_RECEIVED) and hands the verification code
 * it carries, the first run of 4 to 20 digits, to the listener, so the code field fills itself.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * The lookarounds make the run stand alone: "code 123456." yields 123456, while a 25-digit run
     * gives no match, since no 4 to 20 digit slice of it is free of digits on both sides.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,20}(?!\\d)");

    private MessageListener mMessageListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mMessageListener == null || !Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        // A long SMS arrives in several parts; joining their bodies in order lets a code split
        // across parts still match.
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            // Only the first match is sent, so a message with two numbers yields the earlier one.
            mMessageListener.onReceived(matcher.group());
        }
    }

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        this.mMessageListener = messageListener;
    }

    public interface MessageListener {
        void onReceived(String message);
    }
}
