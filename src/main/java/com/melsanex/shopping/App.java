/*
 * Keeps two process-wide static references: the Application instance, which is set once in
 * onCreate, and the activity most recently created or resumed, which is tracked through activity
 * lifecycle callbacks. getContext returns null until onCreate has run. getCurrentActivity returns
 * null before any activity is created and after the tracked activity is destroyed.
 */
package com.melsanex.shopping;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Application: context for the utils, and the current activity for RxHelper's loading dialog.
 */
public class App extends Application {

    private static App sApp;
    /**
     * Updated on both create and resume, so returning to an older activity in the back stack makes
     * it current again.
     */
    private static Activity sCurrentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sCurrentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one, so an activity that
                // has already resumed stays current while the destroyed one stops being
                // referenced.
                if (sCurrentActivity == activity) sCurrentActivity = null;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return sApp;
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }
}
