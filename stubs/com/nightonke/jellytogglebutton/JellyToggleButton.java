// Stand-in for the JellyToggleButton library (not served by any registry): a checkable toggle.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class JellyToggleButton extends SwitchCompat {

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
