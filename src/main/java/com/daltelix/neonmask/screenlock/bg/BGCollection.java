/*
 * Shows the wallpaper choices in a two-column grid sized from the screen metrics. Tapping an item
 * opens a dialog whose apply button, lock-wallpaper button and cancel action are handled by
 * listener classes from app.wallpaper, each handed this activity, the dialog and the drawable id.
 */
package com.daltelix.neonmask.screenlock.bg;

import app.wallpaper.CollectionCancelListener;
import app.wallpaper.ReturnImageListener;
import app.wallpaper.SetLockWallpaperListener;
import app.wallpaper.WallpaperAdapter;
import app.wallpaper.WallpaperListener;

import android.app.Dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.neonmask.screenlock.R;

import androidx.appcompat.app.AppCompatActivity;

public class BGCollection extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public boolean isReloading;
    public boolean hasPendingLoad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bg_collection);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Each column gets half the screen width, and the adapter also receives half the screen
        // height minus a third of that width. For example, a 1080×2160 screen gives 540 for the
        // width, then 180 for the third, then 1080 − 180 = 900 for the height.
        int deviceWidth = displayMetrics.widthPixels / 2;

        int deviceHeight = deviceWidth / 3;
        int remainingWindowHeight = (displayMetrics.heightPixels / 2) - deviceHeight;

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new WallpaperAdapter(this, deviceWidth, remainingWindowHeight, itemListener));
    }


    /**
     * A tapped wallpaper opens a dialog: Apply returns it to the settings screen, the other button
     * sets it as the system's lock-screen wallpaper.
     */
    public final WallpaperListener itemListener = new WallpaperListener() {
        @Override
        public void onWallpaperSelected(int drawableId) {
            // The drawable id is passed on as a decimal string, the same form that
            // SliderLockScreen parses from its bg_image preference.
            String id = String.valueOf(drawableId);
            Dialog dialog = new Dialog(BGCollection.this);
            dialog.setContentView(R.layout.wallpaper_dialog);
            dialog.findViewById(R.id.applyBtn).setOnClickListener(new ReturnImageListener(BGCollection.this, id, dialog));
            dialog.findViewById(R.id.setLockBtn).setOnClickListener(new SetLockWallpaperListener(BGCollection.this, dialog, id));
            dialog.setOnCancelListener(new CollectionCancelListener(BGCollection.this));
            hasPendingLoad = true;
            dialog.show();
        }
    };

}
