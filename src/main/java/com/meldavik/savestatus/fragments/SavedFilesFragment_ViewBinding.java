/*
 * Assigns SavedFilesFragment's bound view fields from the given root view and later nulls them;
 * each instance can be unbound once.
 */
package com.meldavik.savestatus.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.savestatus.R;

public class SavedFilesFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are already
   * released.
   */
  private SavedFilesFragment target;

  @UiThread
  public SavedFilesFragment_ViewBinding(SavedFilesFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of an incompatible class, makes this throw with the field
    // name in the message, so binding fails as soon as layout and fields disagree.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioImages = Utils.findRequiredViewAsType(source, R.id.radioImages, "field 'radioImages'", RadioButton.class);
    target.radioVideos = Utils.findRequiredViewAsType(source, R.id.radioVideos, "field 'radioVideos'", RadioButton.class);
    target.imagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.imagesRecyclerView, "field 'imagesRecyclerView'", RecyclerView.class);
    target.emptyScreen = Utils.findRequiredViewAsType(source, R.id.emptyScreen, "field 'emptyScreen'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedFilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before touching the fragment's fields makes any later unbind() throw
    // rather than null the fields a second time.
    this.target = null;

    target.radioGroup = null;
    target.radioImages = null;
    target.radioVideos = null;
    target.imagesRecyclerView = null;
    target.emptyScreen = null;
    target.emptyText = null;
    target.swipeRefreshLayout = null;
  }
}
