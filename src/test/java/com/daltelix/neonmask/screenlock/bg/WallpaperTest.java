/*
 * Tests the wallpaper grid under Robolectric, opened from the settings screen's Backgrounds row:
 * the grid's items and their image heights, the apply action, which returns the chosen drawable id
 * to the settings, and the lock-screen action. openGrid fills the settings, launched, collection
 * and rows fields that the tests read afterwards, so it must run before them. Items are taken row
 * by row and then left to right, so a list position maps to a wallpaper number that skips bk_8 and
 * bk_31. tap clicks one item and returns the dialog it opens, whose buttons each test then clicks.
 */
package com.daltelix.neonmask.screenlock.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltelix.neonmask.screenlock.LockSettingPreference;
import com.daltelix.neonmask.screenlock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private LockSettingPreference settings;
    private Intent launched;
    private BGCollection collection;
    private ViewGroup rows;

    /** Settings screen → Backgrounds row → BGCollection from the launched intent; returns the grid's items. */
    private List<ViewGroup> openGrid() {
        settings = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        settings.findViewById(R.id.bGBar).performClick();
        // Keeps the intent that the settings screen launched for a result, so the grid is built
        // from it and its result can be sent back to the same request.
        launched = shadowOf(settings).getNextStartedActivityForResult().intent;
        collection = Robolectric.buildActivity(BGCollection.class, launched).setup().get();
        // Runs queued main-looper tasks so that the list has laid out its rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's first child is the container of rows; each row holds up to two items, each
        // wrapping a frameRowView.
        rows = (ViewGroup) ((ViewGroup) collection.findViewById(R.id.recyclerView)).getChildAt(0);
        List<ViewGroup> items = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                items.add((ViewGroup) row.getChildAt(c).findViewById(R.id.frameRowView));
            }
        }
        return items;
    }

    /** Taps the item at position and returns the dialog it opens. */
    private Dialog tap(List<ViewGroup> items, int position) {
        items.get(position).performClick();
        // The latest dialog Robolectric recorded is the one the click opened; the test fails if it
        // is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static int bk(int n) {
        // Looks up the drawable id by the name "bk_" plus n, so the tests can compare resource ids
        // without naming each one.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("bk_" + n, "drawable", RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void gridShowsTheSixtyOneWallpapersTwoPerRowAtTheComputedHeight() {
        List<ViewGroup> items = openGrid();
        assertEquals(61, items.size());
        // 61 items at two per row make 31 rows, the last holding one item.
        assertEquals(31, rows.getChildCount());
        DisplayMetrics m = collection.getResources().getDisplayMetrics();
        // Integer math, for example with 800 by 480 pixels this gives 400 - 240/3 = 320.
        int height = m.heightPixels / 2 - m.widthPixels / 2 / 3;
        int position = 0;
        for (int n = 1; n <= 63; n++) {
            // Wallpapers 8 and 31 are not in the grid, so the positions run 0 to 60 over the
            // numbers 1 to 63.
            if (n == 8 || n == 31) continue;
            ImageView image = (ImageView) items.get(position++).getChildAt(0);
            assertEquals("bk_" + n, bk(n), shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(height, image.getLayoutParams().height);
        }
    }

    @Test
    public void applyReturnsTheTappedIdAndSettingsStoresItAsBgImage() {
        // Position 29 is bk_32: positions 0 to 6 are bk_1 to bk_7 and positions 7 to 28 are bk_9
        // to bk_30.
        Dialog dialog = tap(openGrid(), 29);
        dialog.findViewById(R.id.applyBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(collection.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(collection).getResultCode());
        Intent result = shadowOf(collection).getResultIntent();
        assertEquals(String.valueOf(bk(32)), result.getStringExtra("ImageIndex"));
        // The settings screen receives the result for its original request and stores the extra
        // under "bg_image".
        shadowOf(settings).receiveResult(launched, Activity.RESULT_OK, result);
        assertEquals(String.valueOf(bk(32)),
                PreferenceManager.getDefaultSharedPreferences(settings).getString("bg_image", null));
    }

    @Test
    public void setLockPutsTheTappedWallpaperOnTheLockScreen() {
        // Position 60, the last item, is bk_63.
        Dialog dialog = tap(openGrid(), 60);
        dialog.findViewById(R.id.setLockBtn).performClick();
        assertFalse(dialog.isShowing());
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        Bitmap lock = shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull("no lock-screen wallpaper set", lock);
        assertEquals(bk(63), shadowOf(lock).getCreatedFromResId());
        assertEquals("Set On Lock Screen Wallpaper..", ShadowToast.getTextOfLatestToast());
        // Once the wallpaper is set, the screen clears isReloading, so another set is accepted.
        assertFalse(collection.isReloading);
    }

    @Test
    public void setLockWhileOneIsUnderWayOnlyShowsTheWaitToast() {
        Dialog dialog = tap(openGrid(), 0);
        // Marks a set as already under way, so the click below only shows the wait toast, sets no
        // wallpaper and leaves the dialog open.
        collection.isReloading = true;
        dialog.findViewById(R.id.setLockBtn).performClick();
        assertEquals("Wait Setting Lock Wallpaper..", ShadowToast.getTextOfLatestToast());
        WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(dialog.isShowing());
    }
}
