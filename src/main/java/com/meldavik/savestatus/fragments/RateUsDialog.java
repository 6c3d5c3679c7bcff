/*
 * Dialog fragment that MainActivity shows on back. onCreateView inflates and binds the layout, a
 * single click handler routes the three buttons by id, and onDestroyView releases the binding so
 * views from a destroyed hierarchy are not kept.
 */
package com.meldavik.savestatus.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meldavik.savestatus.R;

/**
 * Asks the user to rate the app: rate now opens its store page, exit closes the app and close
 * dismisses the dialog.
 */
public class RateUsDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_us, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One method serves all three ids; only these ids are routed here.
     */
    @OnClick({R.id.rateNow, R.id.exit, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rateNow:
                // The store link carries this app's own package name; the tests expect
                // details?id=com.meldavik.savestatus.
                String packageName = requireActivity().getPackageName();
                // The web page stands in where no store app takes the market link.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // The web fallback carries the same package id, so both routes open the same
                    // listing.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case R.id.exit:
                // Exit finishes the host activity, not just the dialog, which closes MainActivity.
                requireActivity().finish();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bindings are released when the view goes.
        mUnbinder.unbind();
    }
}
