/*
 * Robolectric tests for the two grid pages. They fill the statuses and saved folders with files of
 * known timestamps and start MainActivity. They then read the grid adapter's item list by
 * reflection to check order, filtering, the ad slot, the layout and the empty screen; refresh and
 * resume reloads are triggered by hand.
 */
package com.meldavik.savestatus;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldavik.savestatus.activity.MainActivity;
import com.meldavik.savestatus.fragments.FriendsStatusFragment;
import com.meldavik.savestatus.fragments.SavedFilesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusGridTest {

    /**
     * Reads the adapter's private itemList, so the test depends on that field name and on it
     * holding path strings plus the Ads marker.
     */
    private static List<String> items(RecyclerView grid) {
        return ReflectionHelpers.getField(grid.getAdapter(), "itemList");
    }

    @Test
    public void friendsGridShowsImagesNewestFirstInSquaresWithAFullRowAdAfterEight() throws IOException {
        // img0 to img8 get times 100000 to 900000, so newest first puts img8 at index 0 and img0
        // last.
        for (int i = 0; i < 9; i++) {
            AppFixture.put(AppFixture.statuses(), "img" + i + ".jpg", 100000L * (i + 1));
        }
        // The clip is older than every image and must stay out of the image list; ten items means
        // nine images plus one ad.
        AppFixture.put(AppFixture.statuses(), "clip.MP4", 50000L);
        FriendsStatusFragment page = AppFixture.page(AppFixture.start(), FriendsStatusFragment.class);
        RecyclerView grid = AppFixture.grid(page);

        List<String> items = items(grid);
        assertEquals(10, items.size());
        assertTrue(items.get(0).endsWith("/img8.jpg"));
        // The ad comes after eight images, which pushes img0 from index 8 to index 9.
        assertEquals("Ads", items.get(8));
        assertTrue(items.get(9).endsWith("/img0.jpg"));
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        // Two columns: an image takes one span and the ad row takes both.
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(8));
        assertEquals("Loading Ads....", ((TextView) AppFixture.bound(grid, 8).findViewById(R.id.native_ad_title)).getText());
        View cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image);
        // The first cell has been laid out with a positive width equal to its height.
        assertTrue(cell.getWidth() > 0 && cell.getWidth() == cell.getHeight());
        // Images hide the play button; in the video list below it shows.
        assertEquals(View.GONE, AppFixture.bound(grid, 0).findViewById(R.id.playButton).getVisibility());

        TextView videos = page.getView().findViewById(R.id.radioVideos);
        // Choosing videos turns the selected tab's text white and leaves only clip.MP4, upper-case
        // extension included.
        videos.performClick();
        assertEquals(Color.WHITE, videos.getCurrentTextColor());
        assertEquals(1, items(grid).size());
        assertEquals(View.VISIBLE, AppFixture.bound(grid, 0).findViewById(R.id.playButton).getVisibility());

        // Pull to refresh reloads the folder.
        AppFixture.put(AppFixture.statuses(), "clip2.avi", 60000L);
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        // setRefreshing(true) alone does not notify the listener, so the layout's private listener
        // is called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // clip2.avi is newer than clip.MP4, so it comes first, and .avi counts as a video.
        assertTrue(items(grid).get(0).endsWith("/clip2.avi"));
    }

    @Test
    public void friendsGridWithoutStatusesShowsTheEmptyScreen() {
        FriendsStatusFragment page = AppFixture.page(AppFixture.start(), FriendsStatusFragment.class);
        // With no files, the empty text shows and the grid is INVISIBLE rather than GONE.
        assertTrue(page.getView().findViewById(R.id.emptyText).isShown());
        assertEquals(View.INVISIBLE, AppFixture.grid(page).getVisibility());
    }

    @Test
    public void savedFilesGridCreatesItsFoldersAndReloadsOnReturn() throws IOException {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        SavedFilesFragment page = AppFixture.page(app.get(), SavedFilesFragment.class);
        // Opening the saved page creates its images folder before anything is saved.
        assertTrue(AppFixture.saved("images").isDirectory());
        assertTrue(page.getView().findViewById(R.id.emptyText).isShown());

        File saved = AppFixture.put(AppFixture.saved("images"), "kept.png", 1000L);
        // Pausing and resuming mimics coming back to the app; the idle lets the reload on resume
        // finish.
        app.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The newly kept file's path is first in the grid.
        assertEquals(saved.getPath(), items(AppFixture.grid(page)).get(0));
        assertTrue(AppFixture.grid(page).isShown());
    }
}
