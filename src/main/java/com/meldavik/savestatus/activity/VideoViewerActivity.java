/*
 * Plays a list of video paths passed in by intent, starting at a chosen index, and lets the user
 * step through them, save a copy to shared storage, delete the file, or share it. init reads back
 * the extras that start writes, shows either the save or the delete button, and begins playback.
 * The completion listener and the media controller's next and previous listeners move mPosition
 * through mVideos. Each button action first calls safeChecks, because playback can leave mPosition
 * one past either end, and then works on the path at mPosition. An interstitial ad is loaded in
 * init and shown when leaving through back.
 */
package com.meldavik.savestatus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meldavik.savestatus.R;
import com.meldavik.savestatus.base.BaseActivity;
import com.meldavik.savestatus.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoViewerActivity extends BaseActivity {
    private static final String POSITION = "position";
    private static final String VIDEOS = "videos";
    /**
     * When this extra is true the list holds already saved copies, so delete is offered instead of
     * save.
     */
    private static final String SAVED = "saved";
    ArrayList<String> mVideos = new ArrayList<>();
    /**
     * Index into mVideos of the current video, shared by the playback listeners and the button
     * actions; it can sit one past either end until safeChecks or a listener pulls it back.
     */
    int mPosition;
    @BindView(R.id.videoView)
    VideoView vv;
    @BindView(R.id.saveButton)
    TextView saveButton;
    @BindView(R.id.deleteButton)
    TextView deleteButton;
    private InterstitialAd mInterstitialAd;

    /**
     * Writes the same keys that init reads; position must be a valid index into videos, since init
     * plays it at once.
     */
    public static void start(Context context, ArrayList<String> videos, int position, boolean saved) {
        Intent starter = new Intent(context, VideoViewerActivity.class);
        starter.putExtra(VIDEOS, videos);
        starter.putExtra(POSITION, position);
        starter.putExtra(SAVED, saved);
        context.startActivity(starter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_video_viewer;
    }

    @Override
    protected void init() {
        //full screen ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Saved videos can only be deleted and status videos can only be saved, so exactly one of
        // the two buttons is visible.
        if(getIntent().getBooleanExtra(SAVED, false)) {
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }


        mVideos = getIntent().getStringArrayListExtra(VIDEOS);
        mPosition = getIntent().getIntExtra(POSITION, 0);

        MediaController mc = new MediaController(this);
        mc.setAnchorView(vv);
        mc.setMediaPlayer(vv);

        Uri uri = Uri.parse(mVideos.get(mPosition));
        vv.setMediaController(mc);
        vv.setVideoURI(uri);
        vv.start();

        // Auto-advances when a video ends; after the last one mPosition becomes mVideos.size(),
        // nothing more plays, and safeChecks later pulls it back to the last index.
        vv.setOnCompletionListener(mp -> {
            mPosition++;
            if (mPosition < mVideos.size()) {
                Uri nextUri = Uri.parse(mVideos.get(mPosition));
                vv.setVideoURI(nextUri);
                vv.start();
            }
        });

        mc.setPrevNextListeners(onClickListenerNext, onClickListenerPrevious);



    }

    /**
     * With 3 videos at index 2, a tap makes mPosition 3, which fails the bound check and is reset
     * to 2, so repeated taps stay on the last video.
     */
    private View.OnClickListener onClickListenerNext = v -> {
        mPosition++;

        if (mPosition < mVideos.size()) {
            try {
                vv.setVideoURI(Uri.parse(mVideos.get(mPosition)));
                vv.start();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            mPosition = mVideos.size() - 1;
        }
    };

    /**
     * Mirrors the next listener: at index 0 a tap makes it -1, which is reset to 0.
     */
    private View.OnClickListener onClickListenerPrevious = v -> {
        mPosition--;

        if (mPosition >= 0) {
            try {
                vv.setVideoURI(Uri.parse(mVideos.get(mPosition)));
                vv.start();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            mPosition = 0;
        }

    };

    @Override
    public void onBackPressed() {
        // The activity is finished first and the ad, if already loaded, is shown as it closes;
        // otherwise only a debug line is logged.
        finish();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    @OnClick(R.id.makeStatus)
    public void makeStatus() {
        safeChecks();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        // Sends straight to WhatsApp without a chooser; if that app is absent, startActivity
        // throws ActivityNotFoundException and a toast is shown instead.
        shareIntent.setPackage("com.whatsapp");
        File video = new File(mVideos.get(mPosition));
        shareIntent.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, video));

        try {
            startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp is not install on this phone", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.shareImage)
    public void shareImage() {
        safeChecks();

        Intent share = new Intent(Intent.ACTION_SEND);
        // The share target is dropped from this task if the task is later reset.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.setType("video/*");
        File video = new File(mVideos.get(mPosition));
        share.putExtra(Intent.EXTRA_STREAM, Utils.getUri(this, video));
        startActivity(Intent.createChooser(share, "Share via"));

    }

    @OnClick(R.id.saveButton)
    public void save() {
        safeChecks();

        // Keeps only the file name after the last slash, e.g. "/a/b/clip.mp4" gives "clip.mp4".
        String videoName = mVideos.get(mPosition)
                .substring(mVideos.get(mPosition).lastIndexOf("/") + 1);

        try {
            File from = new File(mVideos.get(mPosition));
            // Copies go into StatusDownloader/videos under the public Pictures directory,
            // overwriting any file with the same name.
            File to = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/StatusDownloader/videos/" + videoName);
            copy(from, to);
            Toast.makeText(getApplicationContext(), "File saved successfully", Toast.LENGTH_SHORT).show();

            try {
                // Asks the media scanner to index the new file so it shows up in gallery apps; a
                // rejected broadcast is only logged and does not undo the save.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(to));
                sendBroadcast(mediaScanIntent);
            } catch (IllegalArgumentException i) {
                i.printStackTrace();
            }
        } catch (IOException i) {
            i.printStackTrace();
            Toast.makeText(getApplicationContext(), "File could not be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.deleteButton)
    public void delete() {
        safeChecks();

        File file;
        try {
            // The File is built before the dialog so the confirm lambda works on the path that was
            // current when delete was pressed.
            file = new File(mVideos.get(mPosition));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(R.string.delete_video);
        b.setPositiveButton(R.string.delete_caps, (dialog, which) -> {
            // On success the path is dropped from the list and the viewer closes; on failure the
            // dialog just closes and the viewer stays.
            if (file.delete()) {
                Toast.makeText(getApplicationContext(), R.string.successfully_deleted, Toast.LENGTH_SHORT).show();
                try {
                    mVideos.remove(mPosition);
                } catch (IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }
                finish();
            } else {
                Toast.makeText(getApplicationContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        });
        b.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
        b.create().show();
    }

    /**
     * Creates missing parent directories and the target file, then streams src into dst, replacing
     * any earlier content; both streams are closed by try-with-resources even on error.
     */
    public static void copy(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }

        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1, e.g. a 2500-byte file is
                // written as 1024, 1024 and 452 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * Clamps mPosition into the list, e.g. with 3 videos 3 becomes 2 and -1 becomes 0.
     */
    private void safeChecks() {
        if (mPosition < 0) {
            mPosition = 0;
        } else if (mPosition >= mVideos.size()) {
            mPosition = mVideos.size() - 1;
        }
    }
}
