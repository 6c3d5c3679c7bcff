/*
 * Connects VideoViewerActivity to its layout: it looks up the video view and the two toggled
 * buttons, stores them in the activity's fields, and routes taps on the save, delete, status and
 * share views to the matching activity methods. Each clicked view is also kept here so that unbind
 * can detach its listener. unbind then clears the fields and references, and it can run only once
 * per binding.
 */
package com.meldavik.savestatus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.savestatus.R;

public class VideoViewerActivity_ViewBinding implements Unbinder {
  private VideoViewerActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View view2131296425;

  private View view2131296324;

  private View view2131296382;

  private View view2131296447;

  @UiThread
  public VideoViewerActivity_ViewBinding(VideoViewerActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoViewerActivity_ViewBinding(final VideoViewerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id or the
    // view has the wrong type.
    target.vv = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'vv'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", TextView.class);
    view2131296425 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled, then calls save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'delete'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", TextView.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // makeStatus and shareImage get only click handlers, because the activity keeps no field for
    // these views.
    view = Utils.findRequiredView(source, R.id.makeStatus, "method 'makeStatus'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImage, "method 'shareImage'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewerActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to views of a torn-down layout.
    target.vv = null;
    target.saveButton = null;
    target.deleteButton = null;

    // Detaches each listener so the views no longer refer back to the activity.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
