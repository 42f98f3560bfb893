/*
 * ServiceStub runs for the whole walk and is stopped in the finally block, even when a screen
 * fails. Each turn builds the activity named by the current intent. It then advances the main
 * looper until that activity starts another one, or until twenty seconds of real time pass. The
 * started intent becomes the next turn's screen. A screen's picture and texts are saved after its
 * wait, so they show its state just before it moved on, or where it stopped. The walk ends at the
 * first screen that starts nothing, or after five screens.
 */
package com.renmera.air;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.renmera.air.service.ServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -q test -Pstart), no test: starts the service stand-in, launches
 * the launcher activity by its intent, lets the app move on by itself, and writes a PNG and the
 * texts of each screen it reached under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        ServiceStub service = new ServiceStub();
        service.start();
        File out = new File("target/start");
        out.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Counts the screens reached; the cap of five ends a chain of screens that keep starting
        // one another.
        int screen = 0;
        // One texts.txt serves the whole walk, with each screen's lines under its own "== name"
        // header.
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            while (intent != null && screen < 5) {
                // The intent must name a component; if a started intent were implicit,
                // getComponent() would return null here.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                Activity activity = controller.get();
                // Cleared so that the wait below looks only for a new start, and so the outer loop
                // ends when none comes.
                intent = null;
                // Each round moves the looper's clock by 200 ms and sleeps 50 ms of real time so
                // that background threads can post their results. The deadline is wall-clock time,
                // so each screen waits at most about 20 s.
                for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && intent == null; ) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                    Thread.sleep(50);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                screen++;
                // The screen number comes before the class name, so the third screen, of class X,
                // is saved as 3-X.png.
                String name = screen + "-" + type.getSimpleName();
                write(activity, new File(out, name + ".png"));
                texts.println("== " + name);
                collect(activity.getWindow().getDecorView(), texts);
                System.out.println("Reached " + type.getSimpleName() + " (" + out + "/" + name + ".png)");
            }
        } finally {
            service.stop();
        }
    }

    private static void write(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out at the full display size before drawing, because the decor view
        // may not have its final size yet. With the xxhdpi qualifier the density is 3, so 360 by
        // 640 dp gives 1080 by 1920 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collect(View view, PrintWriter texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; the others are written depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
