/*
 * Sets up the process-wide Application. At startup it keeps the application context in a static
 * field and registers OneSignal's handler for tapped notifications.
 */
package com.valmevan.nulisjawa.notification;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

public class NAJApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // A tapped notification is handed to NAJNotificationOpenedHandler, which opens NewMainActivity.
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(new NAJNotificationOpenedHandler());
    }

    /**
     * Null until onCreate has run, since the field is only set there.
     */
    public static Context getContext() {
        return context;
    }
}
