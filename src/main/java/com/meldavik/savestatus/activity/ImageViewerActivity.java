/*
 * Shows image files in a swipeable pager that opens on a chosen page, with actions to share, post
 * as a status, and either save or delete. start packs the path list, the start index and the saved
 * flag into the intent. init runs after BaseActivity has bound the views; it reads those extras
 * back, hides one of the two buttons and fills the pager. Every action works on the file under the
 * pager's current page, found through currentImage, so the path list and the adapter's pages must
 * stay in the same order.
 */
package com.meldavik.savestatus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldavik.savestatus.R;
import com.meldavik.savestatus.adapter.ImageSliderAdapter;
import com.meldavik.savestatus.base.BaseActivity;
import com.meldavik.savestatus.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Pages through a list of image file paths from a start index and shows either save or delete,
 * chosen by the SAVED extra, as VideoViewerActivity does for videos.
 */
public class ImageViewerActivity extends BaseActivity {
    /**
     * Extra keys that start writes and init reads back; both sides must use the same strings.
     */
    private static final String POSITION = "position";
    private static final String IMAGES = "images";
    private static final String SAVED = "saved";
    /**
     * Paths in pager order; init replaces this empty list with the one from the intent.
     */
    ArrayList<String> mImages = new ArrayList<>();
    ImageSliderAdapter mImageSliderAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.saveButton)
    TextView saveButton;
    @BindView(R.id.deleteButton)
    TextView deleteButton;

    /**
     * saved true means the paths are files already kept by the app, which shows delete in place of
     * save.
     */
    public static void start(Context context, ArrayList<String> images, int position, boolean saved) {
        Intent starter = new Intent(context, ImageViewerActivity.class);
        starter.putExtra(IMAGES, images);
        starter.putExtra(POSITION, position);
        starter.putExtra(SAVED, saved);
        context.startActivity(starter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void init() {
        // Exactly one of save and delete is visible; a missing SAVED extra reads as false and
        // shows save.
        boolean saved = getIntent().getBooleanExtra(SAVED, false);
        saveButton.setVisibility(saved ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(saved ? View.VISIBLE : View.GONE);

        // The list must be in the intent; start always puts it there.
        mImages = getIntent().getStringArrayListExtra(IMAGES);
        mImageSliderAdapter = new ImageSliderAdapter(this, mImages);
        viewPager.setAdapter(mImageSliderAdapter);
        // Opens on the tapped item; with no POSITION extra it opens on the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }

    /**
     * Resolves the path at the current page, so mImages and the adapter's pages must be indexed
     * alike.
     */
    private File currentImage() {
        return new File(mImages.get(viewPager.getCurrentItem()));
    }

    @OnClick(R.id.makeStatus)
    public void makeStatus() {
        // Binding the send to one package skips the chooser; if no activity there takes it,
        // startActivity throws ActivityNotFoundException and the user gets the toast instead.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setPackage("com.whatsapp");
        // A content URI from Utils.getUri is sent rather than a raw path, so the receiving app
        // reads the image through the app's FileProvider.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, currentImage()));
        try {
            startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp is not install on this phone", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Marks this point in the task, so a task reset clears the share target and returning to
        // the app lands back on the viewer.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, currentImage()));
        // The chooser lets the user pick any app that takes an image stream.
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @OnClick(R.id.saveButton)
    public void save() {
        File from = currentImage();
        // The copy keeps the source's file name under the shared Pictures folder. For example, a
        // status named old.jpg becomes Pictures/StatusDownloader/images/old.jpg.
        File to = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/images/" + from.getName());
        try {
            // An IOException from the copy goes to the catch, so a failed copy gets neither the
            // success toast nor the media scan.
            VideoViewerActivity.copy(from, to);
            Toast.makeText(getApplicationContext(), "File saved successfully", Toast.LENGTH_SHORT).show();
            // The media scan broadcast makes the copy visible to gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(to)));
        } catch (IOException i) {
            i.printStackTrace();
            Toast.makeText(getApplicationContext(), "File could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.deleteButton)
    public void delete() {
        // The page is taken when the dialog opens, so confirming deletes the image that was shown.
        int position = viewPager.getCurrentItem();
        File file = currentImage();

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(R.string.delete_image);
        b.setPositiveButton(R.string.delete_caps, (dialog, which) -> {
            // A failed delete leaves the file and the page in place and only closes the dialog. On
            // success, the page at the captured index leaves the adapter.
            if (file.delete()) {
                Toast.makeText(getApplicationContext(), R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
                mImageSliderAdapter.removeView(position);
                // With the last image gone there is nothing left to show, so the viewer closes;
                // two deletes from a two-image list reach this.
                if (mImageSliderAdapter.getCount() == 0) {
                    finish();
                }
            }
            dialog.dismiss();
        });
        // Cancel only closes the dialog; the file and the page stay.
        b.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
        b.create().show();
    }
}
