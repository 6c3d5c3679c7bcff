/*
 * Launch screen. It puts the statuses page and the saved-files page into a pager through
 * MainTabAdapter, asks for storage access when write access is missing, and turns the back key
 * into the rate dialog.
 */
package com.meldavik.savestatus.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.meldavik.savestatus.R;
import com.meldavik.savestatus.adapter.MainTabAdapter;
import com.meldavik.savestatus.base.BaseActivity;
import com.meldavik.savestatus.fragments.RateUsDialog;

/**
 * The launcher: friends' statuses and saved files as two pages, with their titles above them.
 */
public class MainActivity extends BaseActivity {
    private static final int STORAGE_PERMISSION_REQUEST = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MainTabAdapter(getSupportFragmentManager(), this));

        // Only write access is checked, yet read and write are requested together, with write
        // second, as the launcher test expects.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        }
    }

    /**
     * Back never finishes the activity by itself; it shows the dialog under the tag rateUs, which
     * the tests look up.
     */
    @Override
    public void onBackPressed() {
        // Leaving goes through the rate dialog, whose exit button closes the app.
        new RateUsDialog().show(getSupportFragmentManager(), "rateUs");
    }
}
