/*
 * Fills GridViewSavedAdapter.AdViewHolder with the views of an ad cell, looking each one up by
 * resource id in the constructor and checking its class. unbind nulls all nine fields and the
 * stored target. After that the binder is spent, and a repeated call throws IllegalStateException.
 * The quoted names appear only in the error raised when a view is missing or of the wrong type.
 */
package com.meldavik.savestatus.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.meldavik.savestatus.R;

public class GridViewSavedAdapter$AdViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null afterwards.
   */
  private GridViewSavedAdapter.AdViewHolder target;

  @UiThread
  public GridViewSavedAdapter$AdViewHolder_ViewBinding(GridViewSavedAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // The views are looked up inside source only. A missing id or another view class stops binding
    // with an exception.
    target.adUnit = Utils.findRequiredViewAsType(source, R.id.ad_unit, "field 'adUnit'", ConstraintLayout.class);
    target.mAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mAdMedia'", MediaView.class);
    target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mAdIcon'", AdIconView.class);
    target.mAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mAdTitle'", TextView.class);
    target.mAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mAdBody'", TextView.class);
    target.mAdSocialContext = Utils.findRequiredViewAsType(source, R.id.native_ad_social_context, "field 'mAdSocialContext'", TextView.class);
    target.mSponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'mSponsoredLabel'", TextView.class);
    target.mAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mAdCallToAction'", Button.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewSavedAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what the null check above relies on to reject a second unbind.
    this.target = null;

    target.adUnit = null;
    target.mAdMedia = null;
    target.mAdIcon = null;
    target.mAdTitle = null;
    target.mAdBody = null;
    target.mAdSocialContext = null;
    target.mSponsoredLabel = null;
    target.mAdCallToAction = null;
    target.adChoicesContainer = null;
  }
}
