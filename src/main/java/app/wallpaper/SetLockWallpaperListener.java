/*
 * Sets a bundled drawable as the lock-screen wallpaper when clicked. imageId holds a drawable
 * resource id as decimal text; the bitmap is decoded from the collection's resources and, on API
 * 24 (N) and above, passed to WallpaperManager. isReloading on the shared BGCollection stops a
 * second click from starting another set while one is running, and each outcome is reported with a
 * Toast.
 */
package app.wallpaper;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.daltelix.neonmask.screenlock.bg.BGCollection;

public final class SetLockWallpaperListener implements View.OnClickListener {
    public final BGCollection collection;
    public final String imageId;
    public final Dialog dialog;

    public SetLockWallpaperListener(BGCollection collection, Dialog dialog,String imageId){
        this.collection=collection;
        this.dialog=dialog;
        this.imageId=imageId;
    }

    @Override
    public final void onClick(View v) {
        if(!collection.isReloading) {
            collection.isReloading = true;
            dialog.cancel();

            // Integer.parseInt throws NumberFormatException for a non-numeric imageId, outside the
            // try below, so imageId must be a decimal resource id.
            final Bitmap srcBmp = BitmapFactory.decodeResource(collection.getResources(), Integer.parseInt(imageId));

            if (srcBmp != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // A null crop hint uses the whole bitmap, true allows backup, and
                        // FLAG_LOCK limits the change to the lock screen, leaving the home
                        // wallpaper as it was.
                        WallpaperManager.getInstance(collection.getApplicationContext()).setBitmap(srcBmp, null, true, WallpaperManager.FLAG_LOCK);
                        Toast.makeText((collection), "Set On Lock Screen Wallpaper..", Toast.LENGTH_SHORT).show();

                        } else {
                        Toast.makeText(collection.getApplicationContext(), "Not supported",Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(collection.getApplicationContext(), "Not supported",Toast.LENGTH_SHORT).show();
                }
               // Both flags are reset here, after a success or a caught exception alike.
               collection.isReloading=false;
                collection.hasPendingLoad=false;
            }
        }else  Toast.makeText(collection, "Wait Setting Lock Wallpaper..", Toast.LENGTH_SHORT).show();
    }
}
