/*
 * Captures the login screen and, after a login, the main screen as PNG files of a 720x1280 frame,
 * and prints each screen's visible texts. Native graphics mode makes the decor view really draw
 * into the bitmap. Each snapshot measures, lays out and draws the window's root view, then walks
 * the view tree for text.
 */
package com.veltera.im.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltera.im.application.ImApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Start runner, not a test of a job: starts the server stand-in, opens the launcher, writes
 * target/start-login.png, logs in as 13800000001 and writes target/start-main.png, printing the
 * texts of each screen. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ImApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() throws Exception {
        // Clears the app singletons so this run leaves no subscribers or open database for other
        // tests in the same JVM.
        ImTestSupport.resetBus();
    }

    @Test
    public void start() throws Exception {
        ImTestSupport.startServer();
        snapshot(Robolectric.buildActivity(LoginActivity.class).setup().get(), "start-login.png");
        // login waits for LoginActivity to finish and builds the MainActivity it started, so the
        // second picture shows the logged-in main screen.
        snapshot(ImTestSupport.login("13800000001"), "start-main.png");
    }

    private static void snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact 720x1280 pixel specs; at xhdpi (2x) this matches the 360x640 dp screen set by the
        // qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Layout must follow measure before draw, or the views have no size and nothing is drawn.
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        // Creates target if it is missing, so the output stream can be opened.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Only shown text views are printed, and a TextView is never recursed into. Buttons are
        // TextViews too, so their labels appear as well.
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                // Prints the text, or the hint in brackets when the text is empty. An empty field
                // with no hint prints nothing.
                System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
