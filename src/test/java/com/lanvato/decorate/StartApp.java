package com.lanvato.decorate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvato.decorate.activity.guide.ADActivity;
import com.lanvato.decorate.activity.guide.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: with the server stand-in running, launches the manifest's launcher
 * activity, follows each screen it opens (the first run's advert and guide included) until the
 * main screen shows, prints what each screen shows and saves a screenshot of the main screen in
 * target/main-screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        print(screen);
        // The splash hands over after three seconds: on the first run to the advert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records started activities without launching them, so each next screen is
        // built by hand from the intent the previous one started.
        screen = open(shadowOf(screen).getNextStartedActivity());
        if (screen instanceof ADActivity) {
            idleUntil(() -> true);
            print(screen);
            // Skipping the countdown opens the main screen with the guide over it.
            screen.findViewById(R.id.tv_startup_page_skip).performClick();
            // The 100 ms let the work the click posts run before the started activity is read;
            // reading earlier finds nothing started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The advert starts the guide first and the main screen second, so
            // getNextStartedActivity returns the guide here; the main screen is taken from the
            // guide's own start below.
            screen = open(shadowOf(screen).getNextStartedActivity());
            print(screen);
            screen.findViewById(R.id.btn_guide_gohome).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        // Two seconds let the main screen's posted work run before it is printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print(screen);
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0. Native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; the target directory must
        // exist, or FileOutputStream throws.
        File out = new File("target/main-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name its component: a null component throws here, and a class that is
        // not an Activity fails asSubclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Children get the same indent, so the printed text is a flat list in drawing order.
     */
    private static void print(View view, String indent) {
        // Only what is on screen: the pager's other pages lie outside it; a web view, which has no
        // content to measure here, counts while it is visible.
        if (view.getVisibility() != View.VISIBLE
                || !(view instanceof WebView || view.getGlobalVisibleRect(new Rect()))) {
            // Returning here skips the whole subtree, so nothing inside a hidden or off-screen
            // group is printed.
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "[web page] " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
