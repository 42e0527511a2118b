/*
 * Base for Robolectric screen tests. Before each test it starts ShopServer, writes the seed token
 * into the "shopping" preferences AppUtils reads, and makes RxJava's io scheduler run work on the
 * calling thread. After each test the Rx hooks are reset. start builds an activity through its
 * full lifecycle and then idles the main looper. click, set, text and toast drive or read views,
 * and waitFor keeps idling for work done on other threads.
 */
package com.melsanex.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * Starts the shop server stand-in from its seed data and signs the seed user in, the way run does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    public static final String SEED_TOKEN = "seed-token-buyer-seller";

    @Before
    public void startServer() {
        ShopServer.start();
        // The token is written before any activity starts, so a test that calls signIn again
        // replaces it.
        signIn(SEED_TOKEN);
        // Requests answer before the main looper delivers them, so a test only has to idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the trampoline hook so it doesn't carry over into later tests.
        RxJavaPlugins.reset();
    }

    public static void signIn(String token) {
        // commit returns only after the write, so an activity started on the next line reads the
        // token.
        RuntimeEnvironment.getApplication().getSharedPreferences("shopping", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible. Idling
        // afterwards delivers work posted meanwhile, such as request results.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> screen, Object... extras) {
        return start(screen, extras(screen, extras));
    }

    protected static Intent extras(Class<?> screen, Object... keyValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Keys sit at even indexes and values follow them. For example, ("type", 2) puts an int
        // extra and ("member_id", "2") a String one. Any other value, including a Long, becomes
        // its String.valueOf, and an odd-length array throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof Integer) intent.putExtra((String) keyValues[i], (Integer) value);
            else intent.putExtra((String) keyValues[i], String.valueOf(value));
        }
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work on threads of its own (Glide, Alipay). */
    public static boolean waitFor(BooleanSupplier condition) {
        // Runs at most 250 rounds of idle plus a 20ms sleep, about 5 seconds, then returns one
        // final check. An interrupt returns false without that check.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    protected static String text(Activity activity, int id) {
        // The id must name a TextView in the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs posted work, such as server replies, before the next assertion.
     * set doesn't idle.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static String toast() {
        // Returns the latest toast shown in the whole test, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
