/*
 * Binds the image and playButton views of a saved-files grid cell into
 * GridViewSavedAdapter.ItemViewHolder by resource id, and nulls them on unbind. Calling unbind
 * twice throws, because the target is cleared the first time.
 */
package com.meldavik.savestatus.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavik.savestatus.R;

public class GridViewSavedAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private GridViewSavedAdapter.ItemViewHolder target;

  @UiThread
  public GridViewSavedAdapter$ItemViewHolder_ViewBinding(GridViewSavedAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups require an ImageView with that id inside source, or binding fails.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewSavedAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.playButton = null;
  }
}
