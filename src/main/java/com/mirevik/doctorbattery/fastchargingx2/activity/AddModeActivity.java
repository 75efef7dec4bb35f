/*
 * Screen for creating a user mode, or for editing one passed as the serializable "USER_MODE"
 * extra. onCreate fills the form from that mode; when there is none, it proposes a name from the
 * stored USER_MODE_COUNT. Brightness and timeout live in fields that the SystemMethod dialog
 * callbacks update, while the three toggles are read only at save time. saveMode writes the mode
 * to Hawk under its id, allocating a new USER_MODEn key and raising the counter for new modes. The
 * delete item appears only when editing; it marks the mode removed and stores it back.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.TimeoutAdapter;
import com.mirevik.doctorbattery.fastchargingx2.common.AppSettings;
import com.mirevik.doctorbattery.fastchargingx2.common.SystemMethod;
import com.mirevik.doctorbattery.fastchargingx2.model.UserMode;
import com.bumptech.glide.Glide;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddModeActivity extends AppCompatActivity implements View.OnClickListener, TimeoutAdapter.TimeoutListener, SystemMethod.BrightnessListener {
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_add_new_mode)
    EditText edtAddNewMode;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_btn_save_new_mode)
    TextView tvBtnSaveNewMode;
    @BindView(R.id.tv_detail_brightness)
    TextView tvDetailBrightness;
    @BindView(R.id.tv_unit_timeout)
    TextView tvUnitTimeout;
    @BindView(R.id.checkbox_vibrate)
    JellyToggleButton checkboxVibrate;
    @BindView(R.id.checkbox_wifi)
    JellyToggleButton checkboxWifi;
    @BindView(R.id.checkbox_autosync)
    JellyToggleButton checkboxAutosync;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    
    /**
     * Null in add mode; when set, it decides the title, the save key and whether the delete item
     * is visible.
     */
    UserMode editingMode;
    /**
     * Shows the brightness and timeout pickers; this activity is passed as listener, so the
     * results arrive in onBrightnessSelected and onTimeoutSelected.
     */
    public SystemMethod dialogHelper = new SystemMethod();
    /**
     * Defaults saved with a new mode unless the user picks other values; onCreate overwrites both
     * from the mode being edited.
     */
    int brightness = 50;
    int timeout = 120000;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mode);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        View customize = getLayoutInflater().inflate(R.layout.item_edit_and_add_mode, null, false);
        ButterKnife.bind(customize);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Used only for the proposed name; saveMode reads the counter again to build the key. With
        // a count of 3 the field shows "Customize 3".
        final int amountMode = Hawk.get("USER_MODE_COUNT", 0);
        editingMode = (UserMode) getIntent().getSerializableExtra("USER_MODE");
        if (editingMode != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_mode));
            brightness = editingMode.getBrightness();
            timeout = editingMode.getScreenTimeout();
            edtAddNewMode.setText(editingMode.getName());
            tvDetailBrightness.setText(editingMode.getBrightness() + "");
            // The label is looked up in AppSettings.timeoutLabels by the stored timeout value, the
            // same lookup onTimeoutSelected performs.
            tvUnitTimeout.setText(AppSettings.timeoutLabels.get(editingMode.getScreenTimeout()));
            checkboxVibrate.setChecked(editingMode.isVibrate());
            checkboxWifi.setChecked(editingMode.isWifiEnabled());
            checkboxAutosync.setChecked(editingMode.isAutoSync());
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.add_mode));
            edtAddNewMode.setText("Customize " + amountMode);
        }
        // Moves the cursor after the prefilled text so typing appends to it.
        edtAddNewMode.setSelection(edtAddNewMode.getText().length());
        
    }
    
    @OnClick({R.id.img_clear, R.id.tv_btn_save_new_mode, R.id.layout_brightness, R.id.layout_timeout, R.id.layout_wifi,
            R.id.layout_vibrate, R.id.layout_autosync})
    @Override
    public void onClick(View v) {
        // The row clicks invert their toggle's current state, so tapping a row flips its switch.
        switch (v.getId()) {
            case R.id.img_clear:
                // Clearing the name makes the next save fail the empty-name check.
                edtAddNewMode.setText("");
                break;
            case R.id.tv_btn_save_new_mode:
                saveMode();
                break;
            case R.id.layout_brightness:
                dialogHelper.showBrightnessDialog(this, this);
                break;
            case R.id.layout_timeout:
                dialogHelper.showTimeoutDialog(this, this);
                break;
            case R.id.layout_vibrate:
                if (checkboxVibrate.isChecked()) {
                    checkboxVibrate.setChecked(false);
                } else {
                    checkboxVibrate.setChecked(true);
                }
                break;
            case R.id.layout_wifi:
                if (checkboxWifi.isChecked()) {
                    checkboxWifi.setChecked(false);
                } else {
                    checkboxWifi.setChecked(true);
                }
                break;
            case R.id.layout_autosync:
                if (checkboxAutosync.isChecked()) {
                    checkboxAutosync.setChecked(false);
                } else {
                    checkboxAutosync.setChecked(true);
                }
                break;
            
            default:
                break;
        }
        
    }
    
    private void saveMode() {
        // An empty name blocks saving and keeps the screen open; a name made only of spaces passes
        // this check.
        if (edtAddNewMode.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.name_mode_empty), Toast.LENGTH_LONG).show();
        } else {
            if (editingMode == null) {
                // With USER_MODE_COUNT at 3, the new mode is stored as "USER_MODE3" and the
                // counter becomes 4. Deleting a mode on this screen does not lower the counter, so
                // existing keys are not handed out again here.
                int amountMode = Hawk.get("USER_MODE_COUNT", 0);
                String key = "USER_MODE" + amountMode;
                UserMode userMode = new UserMode()
                        .setIcon(R.drawable.ic_mode_mymode)
                        .setDetail(getString(R.string.txt_user_mode))
                        .setId(key)
                        .setName(String.valueOf(edtAddNewMode.getText()))
                        .setBrightness(brightness)
                        .setScreenTimeout(timeout)
                        .setVibrate(checkboxVibrate.isChecked())
                        .setWifiEnabled(checkboxWifi.isChecked())
                        .setAutoSync(checkboxAutosync.isChecked());
                Log.e("AddMode", "brightness: " + brightness);
                Log.e("AddMode", "timeout: " + timeout);
                Hawk.put("USER_MODE_COUNT", amountMode + 1);
                Hawk.put(key, userMode);
            } else {
                // Editing keeps the original id, so this put overwrites the stored mode instead of
                // adding one. The object is rebuilt from the form fields rather than changed in
                // place.
                String key = editingMode.getId();
                UserMode userMode = new UserMode()
                        .setIcon(R.drawable.ic_mode_mymode)
                        .setDetail(getString(R.string.txt_user_mode))
                        .setId(key)
                        .setName(String.valueOf(edtAddNewMode.getText()))
                        .setBrightness(brightness)
                        .setScreenTimeout(timeout)
                        .setVibrate(checkboxVibrate.isChecked())
                        .setWifiEnabled(checkboxWifi.isChecked())
                        .setAutoSync(checkboxAutosync.isChecked());
                Hawk.put(key, userMode);
            }
            // Reached only after a write; the empty-name path leaves the screen open.
            finish();
        }
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.menu_delete_mode, menu);
        
        // Delete applies only to an existing mode, so the item is hidden in add mode.
        if (editingMode == null){
            menu.findItem(R.id.ic_delete_mode).setVisible(false);
        }
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.ic_delete_mode:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog dialog = builder.create();
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Soft delete: the mode keeps its key and is stored again with its removed
                        // flag set, then the screen closes.
                        String key = editingMode.getId();
                        editingMode.setRemoved(true);
                        Hawk.put(key, editingMode);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                })
                
                        .setMessage(getString(R.string.delete_mode))
                        .show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Called by the brightness dialog; the value is kept for the next save and shown as plain
     * text.
     */
    @Override
    public void onBrightnessSelected(int b) {
        brightness = b;
        tvDetailBrightness.setText(b + "");
    }
    
    /**
     * Called by the timeout dialog; the raw value is kept for saving, and its label is looked up
     * for display.
     */
    @Override
    public void onTimeoutSelected(int t) {
        timeout = t;
        tvUnitTimeout.setText(AppSettings.timeoutLabels.get(t) + "");
    }
    
    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wrapping, as in the other activities, so its font handling reaches this
        // screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    
}
