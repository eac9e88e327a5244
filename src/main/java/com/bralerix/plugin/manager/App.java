/*
 * Application entry that publishes itself statically and into AppContextHolder, registers
 * ThemeUtil as the setting service and starts Firebase. getContext throws if called before
 * onCreate has set the instance.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import appcontext.AppContextHolder;
import services.ServiceLocator;
import services.ServiceType;
import settings.ThemeUtil;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set early so code that reads the holder, such as ClipboardHistory, finds a context.
        AppContextHolder.getInstance().setContext(this);
        ServiceLocator.register(ServiceType.SERVICE_SETTING, new ThemeUtil());
        com.google.firebase.FirebaseApp.initializeApp(this);
    }
}
