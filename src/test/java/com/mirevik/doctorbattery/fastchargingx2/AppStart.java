/*
 * Runs with native graphics on a 411×891 dp screen, so views get real sizes and can be drawn into
 * bitmaps. It seeds a sticky battery broadcast and three system settings, then builds the splash
 * and taps Start. After that it keeps taking the next activity Robolectric recorded as started and
 * builds it with the same intent, until none is left; show captures each screen.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app as a phone does, taps Start, and prints each
 * screen it reaches with its visible texts, writing a PNG of each into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The phone's part: the sticky battery broadcast and the display settings.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 76).putExtra("scale", 100).putExtra("voltage", 4187)
                .putExtra("temperature", 372).putExtra("plugged", 0).putExtra("status", 3)
                .putExtra("technology", "Li-ion"));
        // Fixed brightness, timeout and rotation values give the screens stable values to display.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached and laid out before show reads it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        splash.findViewById(R.id.tv_start).performClick();
        Intent next;
        // Each screen built here may start another; the loop ends only when a screen starts none.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The recorded intent is passed on, so extras such as batterysaver reach the screen
            // being built.
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
    }

    private void show(Activity activity) throws Exception {
        // Idling first runs posted layout passes and callbacks, so the texts and sizes read below
        // are current.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts);
        // Needs a laid-out root, because createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each file is named after the activity's simple class name, so a screen reached twice
        // overwrites its earlier image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // TextViews with empty text, including empty buttons, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Walks depth-first in child index order, so the texts come out in layout tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
