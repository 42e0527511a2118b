/*
 * Robolectric entry point that opens one screen, named by its simple class name in the run.screen
 * property, and drives it with the steps in target/run-args. The steps are read in two passes.
 * First, the extra steps go into the launching Intent. Then, after the screen starts, the set and
 * click steps run in file order, each followed by settle and a toast check. Finally it prints
 * every shown text in each window, any started activity and the finish result, and saves a PNG of
 * the activity's decor view.
 */
package com.melsanex.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of ./run: starts a screen with the stub server up and the seed user signed in,
 * applies the steps (extra=value, extra:int=value, set:id=text, click:id or click:id#n), then
 * prints what a person would see. Left out of the plain test run by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunScreen extends ScreenTestBase {

    /**
     * Counts the toasts already printed, so each settle reports a new toast once; if several
     * appear in one settle, only the latest is printed.
     */
    private int mToasts;

    @Test
    public void run() throws Exception {
        String name = System.getProperty("run.screen");
        Context app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> screen = null;
        // Matches the name as a suffix after a dot, so "AboutActivity" finds the activity in its
        // subpackage. If two activities match, the last one listed wins.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) screen = Class.forName(info.name).asSubclass(Activity.class);
        }
        // A missing property becomes ".null" in the suffix test, matches nothing and lands here.
        if (screen == null) throw new IllegalArgumentException("no screen " + name);
        List<String> steps = Files.readAllLines(Paths.get("target/run-args"));
        Intent intent = new Intent(app, screen);
        for (String step : steps) {
            // "type:int=2" puts the int 2 under "type", and "member_id=2" puts the String "2". The
            // lazy \w+? still takes the whole key, because the next character must be ':' or '='.
            Matcher extra = Pattern.compile("(\\w+?)(:int)?=(.*)").matcher(step);
            // set and click steps have a colon straight after their word, so they fail this
            // pattern and wait for the second pass.
            if (!extra.matches()) continue;
            if (extra.group(2) != null) intent.putExtra(extra.group(1), Integer.parseInt(extra.group(3)));
            else intent.putExtra(extra.group(1), extra.group(3));
        }
        Activity activity = start(screen, intent);
        settle();
        printToast();
        for (String step : steps) {
            Matcher m = Pattern.compile("(set|click):(\\w+)(?:#(\\d+))?(?:=(.*))?").matcher(step);
            if (!m.matches()) continue;
            // Id names are looked up in the app package first and then in the platform's, so
            // framework ids can be named too.
            int id = activity.getResources().getIdentifier(m.group(2), "id", activity.getPackageName());
            if (id == 0) id = activity.getResources().getIdentifier(m.group(2), "id", "android");
            // "#n" picks the nth shown match, searching from the topmost window that has at least
            // n matches; without "#n" it picks the first.
            View view = find(id, m.group(3) == null ? 1 : Integer.parseInt(m.group(3)));
            if (view == null) throw new IllegalArgumentException("no visible view " + step);
            System.out.println("> " + step);
            // With "=text" the view is cast to TextView and its text is set; without it, the view
            // is clicked.
            if (m.group(4) != null) ((TextView) view).setText(m.group(4));
            else view.performClick();
            settle();
            printToast();
        }
        System.out.println("screen " + screen.getSimpleName() + ":");
        // Calling walk with id 0 prints texts instead of collecting views.
        for (View root : roots()) walk(root, 0, null);
        // Reports only the next unconsumed started intent: its short class name, or its action and
        // data for implicit intents such as a dial.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started " + (started.getComponent() == null ? started.getAction() + " " + started.getDataString()
                    : started.getComponent().getShortClassName()) + (started.getExtras() == null ? "" : " " + started.getExtras()));
        }
        // A finishing activity prints its result code and any result extras.
        if (activity.isFinishing()) {
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("finished, result " + shadowOf(activity).getResultCode()
                    + (result == null || result.getExtras() == null ? "" : " " + result.getExtras()));
        }
        View decor = activity.getWindow().getDecorView();
        // Each size is at least 1, because a bitmap can't have a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target/screens"));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + screen.getSimpleName() + ".png");
    }

    private void printToast() {
        // Robolectric counts every toast shown in the run, so comparing with mToasts detects new
        // ones.
        if (ShadowToast.shownToastCount() > mToasts) {
            mToasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Lets Glide's and the payment SDKs' own threads answer. */
    private static void settle() {
        // A one-element array serves as a counter the lambda can change. The 26th check returns
        // true, so waitFor idles and sleeps 25 times, about half a second.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 25);
    }

    /** Window roots, the topmost (a dialog or popup over the screen) last. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String rootName : global.getViewRootNames()) {
            View root = global.getRootView(rootName);
            // Windows not currently shown are left out, so a dismissed dialog is neither searched
            // nor printed.
            if (root != null && root.isShown()) roots.add(root);
        }
        return roots;
    }

    private static View find(int id, int nth) {
        List<View> roots = roots();
        // Searches from the last root down, so a view in a dialog wins over one with the same id
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            walk(roots.get(i), id, found);
            // For example, nth 2 needs at least two matches in this window; otherwise the search
            // moves to the window below.
            if (found.size() >= nth) return found.get(nth - 1);
        }
        return null;
    }

    /** Collects the shown views with that id; with id 0 prints their texts instead. */
    private static void walk(View view, int id, List<View> found) {
        // A hidden view skips its whole subtree.
        if (!view.isShown()) return;
        if (id != 0 && view.getId() == id) found.add(view);
        if (id == 0 && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints an empty name; View.NO_ID is -1, which fails the > 0
            // test.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + name + ": " + ((TextView) view).getText());
        }
        // Views that aren't groups fail the instanceof check, so the loop runs zero times for
        // them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            walk(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
