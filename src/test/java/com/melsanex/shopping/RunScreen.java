package com.melsanex.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of ./run: starts a screen with the stub server up and the seed user signed in,
 * applies the steps (extra=value, extra:int=value, set:id=text, click:id or click:id#n), then
 * prints what a person would see. Left out of the plain test run by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunScreen extends ScreenTestBase {

    private static final String[] PACKAGES = {"activity.", "activity.my.", "activity.my.open_shop.",
            "activity.connection.", "wxapi.", ""};

    @Test
    public void run() throws Exception {
        String name = System.getProperty("run.screen");
        Class<? extends Activity> screen = null;
        for (String pkg : PACKAGES) {
            try {
                screen = Class.forName(name.contains(".") ? name : "com.melsanex.shopping." + pkg + name)
                        .asSubclass(Activity.class);
                break;
            } catch (ClassNotFoundException ignored) {
            }
        }
        if (screen == null) throw new IllegalArgumentException("no screen " + name);
        List<String> steps = Files.readAllLines(Paths.get("target/run-args"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (String step : steps) {
            if (step.isEmpty() || step.startsWith("set:") || step.startsWith("click:")) continue;
            String key = step.substring(0, step.indexOf('=')), value = step.substring(step.indexOf('=') + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        Activity activity = start(screen, intent);
        settle();
        int toasts = 0;
        for (String step : steps) {
            if (!step.startsWith("set:") && !step.startsWith("click:")) continue;
            String target = step.substring(step.indexOf(':') + 1);
            String text = null;
            if (step.startsWith("set:")) {
                text = target.substring(target.indexOf('=') + 1);
                target = target.substring(0, target.indexOf('='));
            }
            int nth = target.contains("#") ? Integer.parseInt(target.substring(target.indexOf('#') + 1)) : 1;
            target = target.contains("#") ? target.substring(0, target.indexOf('#')) : target;
            int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
            if (id == 0) id = activity.getResources().getIdentifier(target, "id", "android");
            View view = find(id, nth);
            if (view == null) throw new IllegalArgumentException("no visible view " + target + "#" + nth);
            System.out.println("> " + step);
            if (text != null) ((TextView) view).setText(text);
            else view.performClick();
            settle();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        if (steps.stream().noneMatch(s -> s.startsWith("click:") || s.startsWith("set:")) && ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screen " + screen.getSimpleName() + ":");
        for (View root : roots()) print(root);
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started " + (started.getComponent() == null ? started.getAction() + " " + started.getDataString()
                    : started.getComponent().getShortClassName()) + (started.getExtras() == null ? "" : " " + started.getExtras()));
        }
        if (activity.isFinishing()) {
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("finished, result " + shadowOf(activity).getResultCode()
                    + (result == null || result.getExtras() == null ? "" : " " + result.getExtras()));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        Files.createDirectories(Paths.get("target/screens"));
        try (FileOutputStream out = new FileOutputStream("target/screens/" + screen.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + screen.getSimpleName() + ".png");
    }

    /** Lets Glide's and the payment SDKs' own threads answer. */
    private static void settle() {
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 25);
    }

    /** Window roots, the topmost (a dialog or popup over the screen) last. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String rootName : global.getViewRootNames()) {
            View root = global.getRootView(rootName);
            if (root != null && root.isShown()) roots.add(root);
        }
        return roots;
    }

    private static View find(int id, int nth) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(roots.get(i), id, found);
            if (found.size() >= nth) return found.get(nth - 1);
        }
        return null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
