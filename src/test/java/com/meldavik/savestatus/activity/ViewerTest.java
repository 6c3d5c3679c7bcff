/*
 * Robolectric tests for the two viewer activities. Each test seeds files, starts MainActivity,
 * taps a grid item through AppFixture, and starts the viewer from the intent that tap produced, so
 * the extras come from the real grid. The tests then press the viewer's buttons and check files on
 * disk, toasts, broadcasts and started intents. The video test also reads VideoViewerActivity's
 * fields and runs its private step listeners by reflection.
 */
package com.meldavik.savestatus.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meldavik.savestatus.AppFixture;
import com.meldavik.savestatus.R;
import com.meldavik.savestatus.fragments.FriendsStatusFragment;
import com.meldavik.savestatus.fragments.SavedFilesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Pressing the positive button runs the delete lambda; the idle lets the adapter change and
     * any finish take effect.
     */
    private static void confirmDelete() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String playing(VideoViewerActivity viewer) {
        // The URI last given to the viewer's VideoView, as its shadow records it.
        return ((ShadowVideoView) shadowOf(viewer.vv)).getVideoURIString();
    }

    private static void step(VideoViewerActivity viewer, String listener) {
        ReflectionHelpers.<View.OnClickListener>getField(viewer, listener).onClick(null);
    }

    @Test
    public void tappedFriendsImageOpensThereAndSaveCopiesIt() throws IOException {
        // old.jpg is older, so it sits at index 1 behind new.jpg, and the viewer must open on page
        // 1.
        AppFixture.put(AppFixture.statuses(), "old.jpg", 1000L);
        AppFixture.put(AppFixture.statuses(), "new.jpg", 2000L);
        Intent tapped = AppFixture.tap(AppFixture.page(AppFixture.start(), FriendsStatusFragment.class), 1);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, tapped).setup().get();

        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(View.GONE, viewer.deleteButton.getVisibility());
        // A friend's status opens in save mode, with delete hidden.
        AppFixture.click(viewer.saveButton);
        File copy = new File(AppFixture.saved("images"), "old.jpg");
        // The copy holds its own name, as put wrote it, which shows the bytes were copied.
        assertEquals("old.jpg", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("File saved successfully", ShadowToast.getTextOfLatestToast());
        // The first broadcast is the media scan of the copy's file URI.
        assertEquals(Uri.fromFile(copy), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());
    }

    @Test
    public void savedImageDeleteRemovesTheFileAndItsPage() throws IOException {
        // a.png is newer and comes first, so tapping index 1 opens b.png.
        File first = AppFixture.put(AppFixture.saved("images"), "a.png", 2000L);
        File second = AppFixture.put(AppFixture.saved("images"), "b.png", 1000L);
        Intent tapped = AppFixture.tap(AppFixture.page(AppFixture.start(), SavedFilesFragment.class), 1);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, tapped).setup().get();

        assertEquals(View.GONE, viewer.saveButton.getVisibility());
        // The first delete removes b.png and its page, leaving one page and the viewer open.
        AppFixture.click(viewer.deleteButton);
        confirmDelete();
        assertFalse(second.exists());
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
        assertFalse(viewer.isFinishing());

        // Deleting the one remaining page empties the adapter, which finishes the viewer.
        AppFixture.click(viewer.deleteButton);
        confirmDelete();
        assertFalse(first.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerStepsWithinTheListSavesAndDeletes() throws IOException {
        AppFixture.put(AppFixture.statuses(), "one.mp4", 1000L);
        File two = AppFixture.put(AppFixture.statuses(), "two.mp4", 2000L);
        FriendsStatusFragment page = AppFixture.page(AppFixture.start(), FriendsStatusFragment.class);
        // Switching to videos before the tap makes it start the video viewer with the video list.
        page.getView().findViewById(R.id.radioVideos).performClick();
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, AppFixture.tap(page, 0))
                .setup().get();

        // two.mp4 is newer, so index 0 plays it first.
        assertEquals(two.getPath(), playing(viewer));
        // Two steps forward from 0 end at the last clip, 1, rather than wrapping back to 0.
        step(viewer, "onClickListenerNext");
        step(viewer, "onClickListenerNext");
        assertEquals(1, viewer.mPosition);
        assertTrue(playing(viewer).endsWith("/one.mp4"));
        // Two steps back likewise stop at 0.
        step(viewer, "onClickListenerPrevious");
        step(viewer, "onClickListenerPrevious");
        assertEquals(0, viewer.mPosition);
        assertEquals(two.getPath(), playing(viewer));
        // A clip that ends plays the next one.
        shadowOf(viewer.vv).getOnCompletionListener().onCompletion(null);
        assertTrue(playing(viewer).endsWith("/one.mp4"));

        // Saving copies the clip now playing, one.mp4, into the videos folder.
        AppFixture.click(viewer.saveButton);
        assertTrue(new File(AppFixture.saved("videos"), "one.mp4").isFile());

        // The same intent with saved true opens the video viewer in delete mode at position 0.
        // Confirming the delete removes two.mp4 from the statuses folder, and the viewer then
        // finishes.
        Intent saved = new Intent(viewer.getIntent()).putExtra("saved", true);
        VideoViewerActivity savedViewer = Robolectric.buildActivity(VideoViewerActivity.class, saved).setup().get();
        AppFixture.click(savedViewer.deleteButton);
        confirmDelete();
        assertFalse(two.exists());
        assertTrue(savedViewer.isFinishing());
        // Once the last clip has played to its end, delete takes that clip.
        VideoViewerActivity played = Robolectric.buildActivity(VideoViewerActivity.class, saved).setup().get();
        shadowOf(played.vv).getOnCompletionListener().onCompletion(null);
        shadowOf(played.vv).getOnCompletionListener().onCompletion(null);
        AppFixture.click(played.deleteButton);
        confirmDelete();
        assertFalse(new File(AppFixture.statuses(), "one.mp4").exists());

        // Back finishes the first viewer; with no interstitial loaded, it logs that under the tag
        // TAG.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.contains("interstitial wasn't loaded"));
    }

    @Test
    public void shareAndMakeStatusSendAContentUriOrToastWithoutTheMessenger() throws IOException {
        AppFixture.put(AppFixture.statuses(), "pic.jpg", 1000L);
        Intent tapped = AppFixture.tap(AppFixture.page(AppFixture.start(), FriendsStatusFragment.class), 0);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, tapped).setup().get();
        // Share and make status must both send this same content URI under the provider authority.
        Uri expected = Uri.parse("content://com.meldavik.savestatus.provider/external/WhatsApp/Media/.Statuses/pic.jpg");

        AppFixture.click(viewer.findViewById(R.id.shareImage));
        // Share goes through a chooser, so the stream is read from the wrapped intent.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(expected, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));

        AppFixture.click(viewer.findViewById(R.id.makeStatus));
        Intent status = shadowOf(viewer).getNextStartedActivity();
        // Make status names the messenger's package directly and sends no chooser.
        assertEquals("com.whatsapp", status.getPackage());
        assertEquals(expected, status.getParcelableExtra(Intent.EXTRA_STREAM));

        // With checking on and no handler for that package, the send throws and the viewer shows
        // its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppFixture.click(viewer.findViewById(R.id.makeStatus));
        assertEquals("Whatsapp is not install on this phone", ShadowToast.getTextOfLatestToast());
    }
}
