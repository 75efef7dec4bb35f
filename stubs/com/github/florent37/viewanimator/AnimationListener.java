// Stand-in for the ViewAnimator library (not served by any registry): the listener told when an
// animation ends.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
