/*
 * Shows a reward-style screen that plays a light-box and gift animation while a native ad keyed
 * "n_trigger" loads, then fades in a container with that ad rendered into it. Two events gate the
 * reveal: the gift animation ending (listener set in onCreate) and the ad loading (setupTrigger).
 * Whichever comes second shows the ad. If the native ad fails, the screen falls back to a
 * "p_trigger" interstitial and closes either way. The refresh button hides the container, replays
 * both animations and requests the native ad again, while the close button finishes with a
 * fade-out.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.AdListener;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AdsActivity extends AppCompatActivity {

    @BindView(R.id.ad_container)
    RelativeLayout adContainer;
    @BindView(R.id.lightBoxAnimation)
    LottieAnimationView lightBoxAnimation;
    @BindView(R.id.giftAnimationView)
    LottieAnimationView giftAnimationView;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy must wrap the base context before any view is inflated, so its font handling
        // applies to this activity's layouts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Binding has to follow setContentView so the ids resolve, and it must precede the
        // listener below, which dereferences giftAnimationView.
        ButterKnife.bind(this);
        // One half of the handshake with setupTrigger: if the ad loaded while the gift animation
        // was still running, onAdLoaded skipped showing it and this end callback shows it instead.
        giftAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // show the ad once the gift animation is over, if it has loaded meanwhile
                if (AdManager.isNativeAdLoaded(AdsActivity.this, "n_trigger")) {
                    showAdContainer();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        setupTrigger();
    }

    private void setupTrigger() {
        // The same key "n_trigger" is used to load, to test for a loaded ad and to show, so all
        // three calls refer to one ad slot.
        AdManager.loadNativeAd(this, "n_trigger", new AdListener() {
            @Override
            public void onAdLoaded() {
                // while the gift animation runs, the ad is shown when it ends
                if (!giftAnimationView.isAnimating()) {
                    showAdContainer();
                }
            }

            @Override
            public void onAdFailed() {
                // A native failure does not end the screen directly; it first tries the
                // interstitial path.
                showPromoTrigger();
            }
        });
    }

    private void showAdContainer() {
        // The container is revealed before the ad view is filled into adContainer with the
        // layout_ad_trigger layout.
        revealLayout();

        AdManager.showNativeAd(this,"n_trigger",adContainer,R.layout.layout_ad_trigger);
    }

    /**
     * Both outcomes call finish, so this screen never remains open after the fallback; a
     * successful interstitial is shown over this activity just before it closes.
     */
    private void showPromoTrigger() {
        AdManager.loadInterstitialAd(this, "p_trigger", new AdListener() {
            @Override
            public void onAdLoaded() {
                AdManager.showInterstitialAd(AdsActivity.this,"p_trigger");
                finish();
            }

            @Override
            public void onAdFailed() {
                Toast.makeText(AdsActivity.this, "Oops… Try again later…",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void revealLayout() {
        layoutContainer.setVisibility(View.VISIBLE);
        // Fades the container in over 300 ms; the two animation views are hidden only when the
        // fade stops, while their playback is cancelled at once by the lines below.
        ViewAnimator.animate(layoutContainer)
                .fadeIn().duration(300L).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                lightBoxAnimation.setVisibility(View.GONE);
                giftAnimationView.setVisibility(View.GONE);
            }
        }).start();
        lightBoxAnimation.cancelAnimation();
        giftAnimationView.cancelAnimation();

    }

    private void hideLayout() {
        // Reverses revealLayout: the container moves from 0 to -200 on Y and fades from alpha 1 to
        // 0 over 200 ms, but its visibility stays VISIBLE.
        ViewAnimator.animate(layoutContainer)
                .translationY(0f, -200f)
                .alpha(1f, 0f).duration(200L).start();
        lightBoxAnimation.setVisibility(View.VISIBLE);
        giftAnimationView.setVisibility(View.VISIBLE);
        // Restarting the gift animation re-arms the handshake, so a new ad waits for this run to
        // end.
        lightBoxAnimation.playAnimation();
        giftAnimationView.playAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the next screen and the platform fade-out for this one; placed in
        // finish so every exit path, including the ad callbacks, gets it.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @OnClick({R.id.iv_refresh, R.id.btn_close})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // The animations are replayed before the new request, so if the ad loads during
                // playback onAdLoaded defers to the gift animation's end.
                hideLayout();
                setupTrigger();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
