/*
 * Checks the mode screens. ModeActivity lists the built-in modes and then the saved user modes;
 * tapping a row opens a dialog whose apply writes brightness, timeout, ringer, Wi-Fi and auto-sync
 * and stores the chosen key. AddModeActivity creates, edits and deletes user modes, which are kept
 * in Hawk under numbered keys with a count. saveMode fills in the add screen as a user would, and
 * row and apply drive the list.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.activity.AddModeActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.ModeActivity;
import com.mirevik.doctorbattery.fastchargingx2.model.UserMode;
import com.orhanobut.hawk.Hawk;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Modes, adding, editing and deleting a mode. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    /**
     * Taken from the application when the test instance is built; the checks read the same
     * services the activities change.
     */
    WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void phone() throws Exception {
        setUp();
    }

    /**
     * Sets brightness to 70 and picks the fifth timeout (5 mins), taps the switches asked for,
     * which start off, then saves.
     */
    private AddModeActivity saveMode(boolean vibrate, boolean wifiOn, boolean sync) {
        AddModeActivity add = start(AddModeActivity.class, null);
        tap(add, R.id.layout_brightness);
        Dialog brightness = ShadowDialog.getLatestDialog();
        ((DiscreteSeekBar) brightness.findViewById(R.id.seekbar)).setProgress(70);
        brightness.findViewById(R.id.btn_apply).performClick();
        tap(add, R.id.layout_timeout);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcv)).getChildAt(4).performClick();
        if (vibrate) tap(add, R.id.layout_vibrate);
        if (wifiOn) tap(add, R.id.layout_wifi);
        if (sync) tap(add, R.id.layout_autosync);
        tap(add, R.id.tv_btn_save_new_mode);
        return add;
    }

    /**
     * Rows are read as laid-out children; index 3 is the first user mode after the three system
     * modes.
     */
    private View row(ModeActivity modes, int index) {
        return ((RecyclerView) modes.findViewById(R.id.rcv_mode_system)).getChildAt(index);
    }

    private void apply(ModeActivity modes, int index) {
        row(modes, index).performClick();
        // Opens the mode's dialog and confirms it; idle lets the settings writes run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply).performClick();
        idle(0);
    }

    @Test
    public void listsSystemModesThenUserModesAndApplyWritesTheSelectedMode() throws Exception {
        // One saved user mode makes four rows; it has vibrate and auto-sync on and Wi-Fi off.
        saveMode(true, false, true);
        ModeActivity modes = start(ModeActivity.class, null);
        RecyclerView list = modes.findViewById(R.id.rcv_mode_system);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Prolong|" + modes.getString(R.string.txt_mode_prolong_detail) + "|", texts(row(modes, 0)));
        assertEquals(R.drawable.ic_mode_prolong, shadowOf(((android.widget.ImageView) row(modes, 0).findViewById(R.id.img_mode_system)).getDrawable()).getCreatedFromResId());
        // System modes can't be edited; user modes show the edit button.
        assertEquals(View.GONE, row(modes, 2).findViewById(R.id.img_edit).getVisibility());
        assertEquals(View.VISIBLE, row(modes, 3).findViewById(R.id.img_edit).getVisibility());

        row(modes, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView())
                .contains("Prolong|" + modes.getString(R.string.txt_mode_prolong_detail) + "|Brightness: 5%|Screen timeout: 15 secs|Vibrate: off|Wi-Fi: off|Auto-sync: off|"));
        // Turned on first so the test proves that apply switches them off rather than leaving them
        // as they were.
        wifi.setWifiEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        dialog.findViewById(R.id.btn_apply).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Prolong's 5 % becomes 12 on the 0–255 scale: 255 × 5 / 100 = 12.75, cut to 12.
        assertEquals(12, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(wifi.isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals("SYSTEM_PROLONG", Hawk.get("USERMODE_SELECTED"));
        assertEquals(R.drawable.ic_mode_enable, shadowOf(((android.widget.ImageView) row(modes, 0).findViewById(R.id.img_checked)).getDrawable()).getCreatedFromResId());

        // Applying the same mode again sets the values rather than toggling them, so auto-sync
        // stays off.
        apply(modes, 0);
        assertFalse(ContentResolver.getMasterSyncAutomatically());

        apply(modes, 3);
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        // The user mode's 70 gives 178 (255 × 0.7 = 178.5, cut), and 5 mins gives 300000 ms.
        assertEquals(178, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(300000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertFalse(wifi.isWifiEnabled());
        assertEquals("USER_MODE0", Hawk.get("USERMODE_SELECTED"));
        // A second apply of the user mode must leave auto-sync on.
        apply(modes, 3);
        assertTrue(ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void addModeSavesItsValuesUnderTheNextKey() {
        // With two modes counted, the new mode is named and stored as number 2, and the count
        // rises to 3.
        Hawk.put("USER_MODE_COUNT", 2);
        AddModeActivity add = start(AddModeActivity.class, null);
        assertEquals("Customize 2", ((TextView) add.findViewById(R.id.edt_add_new_mode)).getText().toString());
        assertEquals(add.getString(R.string.add_mode), add.getSupportActionBar().getTitle());
        add = saveMode(false, true, false);
        assertEquals("70", text(add.getWindow().getDecorView(), R.id.tv_detail_brightness));
        assertEquals("5 mins", text(add.getWindow().getDecorView(), R.id.tv_unit_timeout));
        assertTrue(add.isFinishing());
        assertEquals(3, (int) Hawk.get("USER_MODE_COUNT", 0));
        UserMode mode = Hawk.get("USER_MODE2");
        assertEquals("Customize 2", mode.getName());
        assertEquals(70, mode.getBrightness());
        assertEquals(300000, mode.getScreenTimeout());
        assertFalse(mode.isVibrate());
        assertTrue(mode.isWifiEnabled());
        assertFalse(mode.isAutoSync());
    }

    @Test
    public void anEmptyNameStoresNothing() {
        AddModeActivity add = start(AddModeActivity.class, null);
        // Clears the name field so the save has no name.
        tap(add, R.id.img_clear);
        tap(add, R.id.tv_btn_save_new_mode);
        assertEquals(add.getString(R.string.name_mode_empty), ShadowToast.getTextOfLatestToast());
        // Nothing is stored and the screen stays open, so the user can still enter a name.
        assertFalse(Hawk.contains("USER_MODE_COUNT"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void editOverwritesTheModeAndDeleteRemovesItFromTheList() {
        saveMode(true, false, false);
        ModeActivity modes = start(ModeActivity.class, null);
        row(modes, 3).findViewById(R.id.img_edit).performClick();
        // The edit button starts AddModeActivity with the mode in its intent; started with that
        // intent, it shows the edit title and the stored values.
        Intent edit = next();
        AddModeActivity add = start(AddModeActivity.class, edit);
        assertEquals(add.getString(R.string.edit_mode), add.getSupportActionBar().getTitle());
        assertEquals("70", text(add.getWindow().getDecorView(), R.id.tv_detail_brightness));
        assertTrue(((android.widget.Checkable) add.findViewById(R.id.checkbox_vibrate)).isChecked());
        ((TextView) add.findViewById(R.id.edt_add_new_mode)).setText("Night");
        tap(add, R.id.tv_btn_save_new_mode);
        assertEquals("Night", Hawk.<UserMode>get("USER_MODE0").getName());
        // Editing writes over USER_MODE0 and leaves the count at 1.
        assertEquals(1, (int) Hawk.get("USER_MODE_COUNT", 0));

        add = start(AddModeActivity.class, new Intent().putExtra("USER_MODE", (UserMode) Hawk.get("USER_MODE0")));
        // Delete asks for confirmation, and only the positive button removes the mode.
        shadowOf(add).clickMenuItem(R.id.ic_delete_mode);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(add.isFinishing());
        modes = start(ModeActivity.class, null);
        // Only the three system modes remain.
        assertEquals(3, ((RecyclerView) modes.findViewById(R.id.rcv_mode_system)).getAdapter().getItemCount());
    }
}
