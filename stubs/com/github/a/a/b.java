// Stand-in for a view animator library (not served by any registry), under the shortened names its
// caller uses: the animation of some views, built on ObjectAnimator and AnimatorSet. f() fades them
// in, b(...) moves them along Y, c(...) animates their alpha, a(long) sets the duration, a(b_2) sets
// the end listener and c() starts it.
package com.github.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class b {

    public interface b_2 {
        void a();
    }

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 300;
    private b_2 listener;

    b(View[] views) {
        this.views = views;
    }

    private b property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public b f() {
        return property("alpha", 0f, 1f);
    }

    public b b(float... values) {
        return property("translationY", values);
    }

    public b c(float... values) {
        return property("alpha", values);
    }

    public b a(long duration) {
        this.duration = duration;
        return this;
    }

    public b a(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public void c() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.a();
                }
            });
        }
        set.start();
    }
}
