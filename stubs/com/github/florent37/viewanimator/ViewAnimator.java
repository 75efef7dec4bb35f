// Stand-in for the ViewAnimator library (not served by any registry): animate(View...) begins an
// animation of those views.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
