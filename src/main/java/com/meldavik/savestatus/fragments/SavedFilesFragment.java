/*
 * Shows files saved under the public Pictures/StatusDownloader folder, images or videos as chosen
 * by the radio group, in a two-column grid with "Ads" entries mixed in. Selection changes,
 * pull-to-refresh and onResume each read the folder again, sort it newest first, add ad markers,
 * replace the adapter data and switch between grid and empty views. init() runs after view binding
 * and builds the adapter those paths depend on.
 */
package com.meldavik.savestatus.fragments;

import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.meldavik.savestatus.R;
import com.meldavik.savestatus.adapter.GridViewSavedAdapter;
import com.meldavik.savestatus.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class SavedFilesFragment extends BaseFragment {
    /**
     * Only rows whose adapter view type matches this constant are one column wide; all other rows
     * take the full width of the two-span grid.
     */
    private static final int ITEM_TYPE = 23;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioImages)
    RadioButton radioImages;
    @BindView(R.id.radioVideos)
    RadioButton radioVideos;
    @BindView(R.id.imagesRecyclerView)
    RecyclerView imagesRecyclerView;
    @BindView(R.id.emptyScreen)
    ImageView emptyScreen;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    GridViewSavedAdapter mGridViewAdapter;
    /**
     * Handed to the adapter in init(); null if the fragment had no activity when loadAds() ran.
     */
    private NativeAdsManager mAds;


    public SavedFilesFragment() {
    }

    public static SavedFilesFragment newInstance() {
        return new SavedFilesFragment();
    }

    @Override
    protected void init() {


        // To preLoad Ads
        loadAds();

        //To get GridLayoutManager
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isItem = mGridViewAdapter.getItemViewType(position) == ITEM_TYPE;

                return isItem ? 1 : 2;
            }
        };
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        imagesRecyclerView.setLayoutManager(manager);


        // Starts with images regardless of the radio state; onResume, which follows, reloads
        // whichever type is checked.
        mGridViewAdapter = new GridViewSavedAdapter(getActivity(), addAds(getAllImages()), mAds);
        imagesRecyclerView.setAdapter(mGridViewAdapter);


        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radioImages:
                    mGridViewAdapter.addFiles(addAds(getAllImages()));
                    checkForEmptyScreen();
                    break;
                case R.id.radioVideos:
                    mGridViewAdapter.addFiles(addAds(getAllVideos()));
                    checkForEmptyScreen();
                    break;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh runs synchronously, so the indicator is cleared immediately and the reload
            // finishes before the callback returns.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radioImages:
                        mGridViewAdapter.addFiles(addAds(getAllImages()));
                        checkForEmptyScreen();
                        break;
                    case R.id.radioVideos:
                        mGridViewAdapter.addFiles(addAds(getAllVideos()));
                        checkForEmptyScreen();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // To refresh Media When App Return Back From Any Other Activity
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioImages:
                mGridViewAdapter.addFiles(addAds(getAllImages()));
                checkForEmptyScreen();
                break;
            case R.id.radioVideos:
                mGridViewAdapter.addFiles(addAds(getAllVideos()));
                checkForEmptyScreen();
                break;
        }
    }

    public void loadAds() {
        if (getActivity() != null) {
            mAds = new NativeAdsManager(getActivity(), "YOUR_PLACEMENT_ID", 1);
            mAds.loadAds();
            mAds.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    /**
     * Returns the same list with an "Ads" entry after each run of eight paths, never at the end;
     * null gives a fresh empty list. iAd offsets each insert by markers already placed, and size()
     * is re-read as the list grows. For 9 paths: i=8, index 8 < 9, so a marker lands between the
     * 8th and 9th path, giving 10 entries.
     */
    private ArrayList<String> addAds(ArrayList<String> filePath) {
        if (filePath != null) {
            for (int i = 1, iAd = 0; i < filePath.size(); i++) {
                if (i % 8 == 0) {
                    if ((i + iAd) < filePath.size()) {
                        try {
                            filePath.add(i + iAd, "Ads");
                            iAd++;
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            return new ArrayList<>();
        }
        return filePath;
    }

    private ArrayList<String> getAllImages() {
        ArrayList<String> files = new ArrayList<>();
        // A missing save folder is created with mkdirs() and then listed, so an absent folder
        // yields an empty list instead of an early return.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/images/");
        if (!root.exists()) {
            root.mkdirs();
        }
        try {
            ArrayList<File> listAllFiles = new ArrayList<>(Arrays.asList(root.listFiles()));
            listAllFiles = sortByDate(listAllFiles);

            for (File file : listAllFiles) {
                if (file.getName().toLowerCase().endsWith(".jpeg") || file.getName().toLowerCase().endsWith(".png") ||
                        file.getName().toLowerCase().endsWith(".gif") || file.getName().toLowerCase().endsWith(".jpg")) {
                    files.add(file.getPath());
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            // If listFiles() returned null, e.g. when the folder could not be created, wrapping it
            // throws and an empty list is returned.
            return new ArrayList<>();
        }
        return files;
    }


    private ArrayList<String> getAllVideos() {
        ArrayList<String> files = new ArrayList<>();
        // Videos live in a sibling folder of the images, so switching type reads a different
        // directory.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/videos/");
        if (!root.exists()) {
            root.mkdirs();
        }
        try {
            ArrayList<File> listAllFiles = new ArrayList<>(Arrays.asList(root.listFiles()));
            listAllFiles = sortByDate(listAllFiles);
            for (File file : listAllFiles) {
                if (file.getName().toLowerCase().endsWith(".mp4") || file.getName().toLowerCase().endsWith(".avi")) {
                    files.add(file.getPath());
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return files;
    }


    public ArrayList<File> sortByDate(ArrayList<File> list) {
        Collections.sort(list, (object1, object2) -> {
            // Newest first: a negative difference (object1 older) maps to 1, placing object1
            // later; only the sign is used, so the long is never narrowed to int.
            long diff = object1.lastModified() - object2.lastModified();
            if (diff < 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        });
        return list;
    }


    private void checkForEmptyScreen() {
        // Counts whatever the adapter reports after addFiles, so this check must follow it.
        if (mGridViewAdapter.getItemCount() <= 0) {
            showEmptyScreen();
        } else {
            showRecyclerView();
        }
    }

    private void showEmptyScreen() {
        imagesRecyclerView.setVisibility(View.INVISIBLE);
        emptyScreen.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
    }


    private void showRecyclerView() {
        emptyScreen.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.INVISIBLE);
        imagesRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setLayout() {
        // Reuses the friends-status layout, whose ids the @BindView fields and
        // SavedFilesFragment_ViewBinding look up.
        return R.layout.fragment_friends_status;
    }
}
