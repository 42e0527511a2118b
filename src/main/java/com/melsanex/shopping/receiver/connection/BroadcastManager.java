/*
 * Keeps one local, in-process broadcast receiver per action string on a single
 * LocalBroadcastManager bound to the application context. getInstance creates the shared instance
 * on its first call. addAction unregisters any receiver already kept for that action before it
 * registers the new one, and destroy unregisters the receiver and forgets it. sendBroadcast posts
 * an Intent that carries only the action, so it reaches whatever receiver is registered for that
 * action.
 */
package com.melsanex.shopping.receiver.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app broadcasts, one receiver per action.
 */
public class BroadcastManager {

    /**
     * Created under the class lock on the first getInstance call; the context passed in on later
     * calls is ignored.
     */
    private static BroadcastManager sInstance;
    private final LocalBroadcastManager mManager;
    /**
     * Maps each action to the receiver now registered for it, so destroy can find the receiver to
     * unregister.
     */
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<>();

    private BroadcastManager(Context context) {
        // Keeps the application context, so the singleton does not hold the Activity that first
        // asked for it.
        mManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BroadcastManager(context);
        }
        return sInstance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        // A receiver already kept for this action is replaced, not leaked.
        destroy(action);
        mManager.registerReceiver(receiver, new IntentFilter(action));
        mReceivers.put(action, receiver);
    }

    public void destroy(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        if (receiver != null) {
            mManager.unregisterReceiver(receiver);
        }
    }

    public void sendBroadcast(String action) {
        mManager.sendBroadcast(new Intent(action));
    }
}
