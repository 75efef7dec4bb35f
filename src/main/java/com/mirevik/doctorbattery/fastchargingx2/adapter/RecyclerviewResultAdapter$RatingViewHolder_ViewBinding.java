/*
 * Connects a RatingViewHolder to its layout: the constructor finds the rating button and the
 * background and champion images in the row view and stores them in the holder's fields, and
 * unbind clears them again. Each instance binds one holder and can be unbound once.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class RecyclerviewResultAdapter$RatingViewHolder_ViewBinding implements Unbinder {
  private RecyclerviewResultAdapter.RatingViewHolder target;

  @UiThread
  public RecyclerviewResultAdapter$RatingViewHolder_ViewBinding(
      RecyclerviewResultAdapter.RatingViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.btnRating = Utils.findRequiredViewAsType(source, R.id.btn_rating, "field 'btnRating'", Button.class);
    target.ivRatingBackground = Utils.findRequiredViewAsType(source, R.id.iv_rating_background, "field 'ivRatingBackground'", ImageView.class);
    target.ivRatingChampion = Utils.findRequiredViewAsType(source, R.id.iv_rating_champion, "field 'ivRatingChampion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerviewResultAdapter.RatingViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRating = null;
    target.ivRatingBackground = null;
    target.ivRatingChampion = null;
  }
}
