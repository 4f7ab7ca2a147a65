/*
 * Handles a tap on a OneSignal notification by opening NewMainActivity with the optional "text"
 * value and a true "notification" flag as extras. It starts from the application context, so the
 * new-task flag is needed, and an existing instance is reordered to the front.
 */
package com.valmevan.nulisjawa.notification;

import android.content.Intent;

import com.valmevan.nulisjawa.NewMainActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NAJNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    String TEXT = "text";
    String NOTIFICATION = "notification";

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // A missing data object or key both give a null extra.
        String text = data != null ? data.optString(TEXT, null) : null;
        Intent intent = new Intent(NAJApplication.getContext(), NewMainActivity.class);
        intent.putExtra(TEXT, text);
        intent.putExtra(NOTIFICATION, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        NAJApplication.getContext().startActivity(intent);
    }
}
