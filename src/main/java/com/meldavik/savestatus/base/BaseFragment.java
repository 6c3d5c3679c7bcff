/*
 * Base for fragments whose layout comes from setLayout(): the view is inflated, its ButterKnife
 * fields are bound, and only then is init() called, so subclasses may use bound views inside
 * init(). The binding is released in onDestroy.
 */
package com.meldavik.savestatus.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //bind views from the fragment layout
        mUnbinder = ButterKnife.bind(this, view);
        init();
    }

    protected abstract void init();
    @LayoutRes
    protected abstract int setLayout();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
