/*
 * Robolectric tests for launching and leaving the app. The first starts MainActivity from the
 * package's launcher intent and reads the visible titles from the pager's tab strip. It also
 * checks that the statuses page shows and that storage permission was requested. The second walks
 * the rate dialog: rate now with and without a store app, then close, then exit.
 */
package com.meldavik.savestatus;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.meldavik.savestatus.activity.MainActivity;
import com.meldavik.savestatus.fragments.FriendsStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsBothPageTitlesAndFriendsStatusesAndAsksForStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry; with no launcher filter this would be null.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The tab strip is the pager's first child; it holds title views that may be hidden, so
        // only the shown ones are collected.
        PagerTabStrip strip = (PagerTabStrip) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) strip.getChildAt(i);
            if (title.isShown()) {
                titles.add(title.getText().toString());
            }
        }
        // Both page titles must be on screen at once, not just present in the strip.
        assertTrue(titles.toString(), titles.contains("Friends Status") && titles.contains("Saved Files"));
        assertTrue(AppFixture.page(activity, FriendsStatusFragment.class).getView().isShown());
        // Index 1, because init requests read first and write second.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    }

    @Test
    public void backShowsRateDialogThatRatesClosesOrExits() {
        MainActivity activity = AppFixture.start();

        // Until checkActivities is turned on, Robolectric starts intents without looking for a
        // handler, so the market link goes through.
        DialogFragment dialog = pressBack(activity);
        AppFixture.click(dialog.getView().findViewById(R.id.rateNow));
        assertEquals("market://details?id=com.meldavik.savestatus",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // Where no store app takes the market link, a browser opens the web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.meldavik.savestatus"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // Only the web intent gets a handler, so with checking on, the market intent throws
        // ActivityNotFoundException and the dialog falls back.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppFixture.click(dialog.getView().findViewById(R.id.rateNow));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // Close dismisses the dialog and leaves the activity running.
        AppFixture.click(dialog.getView().findViewById(R.id.close));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rateUs"));
        assertFalse(activity.isFinishing());

        // A second back shows a fresh dialog, and its exit finishes MainActivity.
        AppFixture.click(pressBack(activity).getView().findViewById(R.id.exit));
        assertTrue(activity.isFinishing());
    }

    /**
     * Shows the dialog and idles the looper so its fragment transaction commits; it returns the
     * dialog after checking that it is on screen.
     */
    private static DialogFragment pressBack(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rateUs");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }
}
