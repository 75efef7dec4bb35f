/*
 * Drives MainActivity's brightness and screen-timeout dialogs, starting from brightness 200, and
 * reads the results back from system settings. The brightness tests expect the seek bar to show
 * the setting as a percentage, every seek to be written at once, Apply to keep the value and close
 * to restore the value read on opening. The timeout tests expect seven rows with only the current
 * value ticked, a row tap to write the setting and close the dialog, and the write-settings
 * permission screen when that app op is refused.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Brightness dialog, screen-timeout dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    MainActivity main;

    @Before
    public void phone() throws Exception {
        setUp();
        setting(Settings.System.SCREEN_BRIGHTNESS, 200);
        main = start(MainActivity.class, null);
    }

    private Dialog brightnessDialog() {
        tap(main, R.id.ic_home_brightness);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void seekingSetsBrightnessLiveAndApplyKeepsIt() throws Exception {
        Dialog dialog = brightnessDialog();
        DiscreteSeekBar seekBar = dialog.findViewById(R.id.seekbar);
        // 200 / 255 ≈ 0.784, shown as 78.
        assertEquals(78, seekBar.getProgress());
        seekBar.setProgress(40);
        // 40% maps back to 0.4 × 255 = 102, and seeking also switches brightness mode to manual.
        assertEquals(102, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        dialog.findViewById(R.id.btn_apply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(102, setting(Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void closeRestoresTheBrightnessReadOnOpening() throws Exception {
        Dialog dialog = brightnessDialog();
        ((DiscreteSeekBar) dialog.findViewById(R.id.seekbar)).setProgress(100);
        // 100% writes the maximum of 255.
        assertEquals(255, setting(Settings.System.SCREEN_BRIGHTNESS));
        dialog.findViewById(R.id.ic_dialog_close).performClick();
        // Close restores 200, the value read when the dialog opened, not the last value sought.
        assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(dialog.isShowing());
    }

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid and package, which these tests show
     * decides between the dialog and the permission screen.
     */
    private void allowWriteSettings(int mode) {
        shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), main.getPackageName(), mode);
    }

    @Test
    public void timeoutDialogChecksOnlyTheCurrentRowAndARowWritesTheSetting() throws Exception {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        tap(main, R.id.ic_home_timeout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rcv);
        // Idling lets the RecyclerView lay out its rows before its children are read.
        idle(0);
        assertEquals(7, rows.getAdapter().getItemCount());
        StringBuilder checked = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.img_checked).getVisibility() == View.VISIBLE) {
                checked.append(((TextView) row.findViewById(R.id.tv_timeout_child)).getText());
            }
        }
        // The text of every ticked row is joined, so two ticked rows would fail this check as well
        // as a wrong one.
        assertEquals("30 secs", checked.toString());
        // Row index 3 must write 120 000 ms, which is two minutes.
        rows.getChildAt(3).performClick();
        assertEquals(120000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(dialog.isShowing());

        // 45 000 ms matches no row, so no row may be ticked.
        setting(Settings.System.SCREEN_OFF_TIMEOUT, 45000);
        tap(main, R.id.ic_home_timeout);
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcv);
        idle(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.img_checked).getVisibility());
        }
    }

    @Test
    public void withoutWritePermissionThePermissionScreenOpens() {
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        tap(main, R.id.ic_home_timeout);
        // Other activities may start first, so the loop skips them until the write-settings intent
        // appears, or runs out and fails the null check.
        Intent intent = next();
        while (intent != null && !Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(intent.getAction())) intent = next();
        assertNotNull(intent);
        // The intent targets this app through a package: URI.
        assertEquals("package:" + main.getPackageName(), intent.getDataString());
    }
}
