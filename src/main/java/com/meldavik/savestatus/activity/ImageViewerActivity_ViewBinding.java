/*
 * Connects ImageViewerActivity's layout to its fields and click methods when ButterKnife.bind runs
 * from BaseActivity. The constructor looks up each view by id and writes the pager and the two
 * buttons into the activity's fields. It gives four views a debouncing click listener that calls
 * save, delete, makeStatus or shareImage. Those four views are kept in fields so unbind can remove
 * the listeners and drop every reference; unbind may run only once.
 */
package com.meldavik.savestatus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.savestatus.R;

/**
 * Looks up the activity's views, attaches click handlers, and detaches both in unbind.
 */
public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View view2131296425;

  private View view2131296324;

  private View view2131296382;

  private View view2131296447;

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    // Binding against the decor view means ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field or method in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", TextView.class);
    view2131296425 = view;
    // Debounced, so a second tap before the main looper runs again is ignored.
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
    // makeStatus and shareImage have a click method but no field, so only the view is kept, for
    // unbind.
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
    ImageViewerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; BaseActivity calls it once,
    // from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.saveButton = null;
    target.deleteButton = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // classes that capture target.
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
