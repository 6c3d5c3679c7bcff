/*
 * Provides the two tabs of a fragment pager: position 0 is FriendsStatusFragment and position 1 is
 * SavedFilesFragment, each made by newInstance when the pager calls getItem, with titles from
 * string resources. As a FragmentStatePagerAdapter it saves a removed fragment's state and may
 * create a tab's fragment again later.
 */
package com.meldavik.savestatus.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldavik.savestatus.R;
import com.meldavik.savestatus.fragments.FriendsStatusFragment;
import com.meldavik.savestatus.fragments.SavedFilesFragment;

/**
 * The type Main tab adapter.
 */
public class MainTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only to read the tab title strings.
     */
    private Context context;

    /**
     * Instantiates a new Main tab adapter.
     *
     * @param fm      the fm
     * @param context the context
     */
    public MainTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Any position other than 0 or 1 gives null; getCount keeps the pager within those two.
        switch (i) {
            case 0:
                return FriendsStatusFragment.newInstance();
            case 1:
                return SavedFilesFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return context.getString(R.string.friends_status);
            case 1:
                return context.getString(R.string.saved_files);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle.
        return 2;
    }

}
