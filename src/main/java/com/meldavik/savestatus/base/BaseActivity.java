/*
 * Template for the app's activities. onCreate sets the layout from setLayout, binds the
 * ButterKnife views, then calls init; onDestroy releases the bindings.
 */
package com.meldavik.savestatus.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses give the layout and do their setup in init, which runs only once the views are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        //bind views from the activity layout
        mUnbinder = ButterKnife.bind(this);
        // init runs last, so subclasses can use bound fields there; before bind those fields would
        // still be null.
        init();
    }

    protected abstract void init();
    @LayoutRes
    protected abstract int setLayout();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and listeners once per bind, after the framework's own teardown.
        mUnbinder.unbind();
    }
}
