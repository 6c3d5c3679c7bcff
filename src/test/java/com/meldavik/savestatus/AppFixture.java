/*
 * Helpers for the Robolectric tests. They give the messenger's status folder and the app's saved
 * folders, and write small files with set timestamps. They also launch MainActivity, find its
 * pages and grids, and click or bind grid items the way the app does. Each file written by put
 * holds its own name, so a copy's content can be checked against it. tap binds a fresh item view
 * and returns the intent its click started, which the tests feed to the viewer activities.
 */
package com.meldavik.savestatus;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldavik.savestatus.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts files where the messenger and the app keep them, in Robolectric's external storage, and
 * drives the app from its launcher activity.
 */
public final class AppFixture {

    /**
     * The folder the friends page lists, inside Robolectric's external storage.
     */
    public static File statuses() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /**
     * kind is images or videos, matching the folders the viewers save into.
     */
    public static File saved(String kind) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "StatusDownloader/" + kind);
    }

    /** A file whose content is its name, last modified at the given time. */
    public static File put(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        // The timestamp decides grid order, since the pages list newest first.
        file.setLastModified(modified);
        return file;
    }

    public static MainActivity start() {
        // setup runs create, start and resume, so the pager's pages exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test instead of returning null when no fragment of the type is attached.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    public static RecyclerView grid(Fragment page) {
        return page.getView().findViewById(R.id.imagesRecyclerView);
    }

    /**
     * Clicks the view, then runs the main looper even where the click throws, so that ButterKnife's
     * debouncing, shared by all bound views, takes the next click again.
     */
    public static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The grid's item at the position, bound as the grid binds it. */
    public static View bound(RecyclerView grid, int position) {
        // Binds a fresh holder outside the RecyclerView's layout, so items off screen can be
        // checked without scrolling.
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid,
                grid.getAdapter().getItemViewType(position));
        grid.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the picture of the grid's item at the position and gives the intent that it starts. */
    public static Intent tap(Fragment page, int position) {
        bound(grid(page), position).findViewById(R.id.image).performClick();
        // Gives null if the tap started no activity.
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }
}
