// Stand-in for a view animator library (not served by any registry), under the shortened name its
// caller uses: a(View...) begins an animation of those views.
package com.github.a.a;

import android.view.View;

public class c {

    public static b a(View... views) {
        return new b(views);
    }
}
