/*
 * Clears the hasPendingLoad flag on the given BGCollection whenever the dialog this listener is
 * registered on gets cancelled.
 */
package app.wallpaper;

import android.content.DialogInterface;

import com.daltelix.neonmask.screenlock.bg.BGCollection;

public final class CollectionCancelListener implements DialogInterface.OnCancelListener {
    public final BGCollection collection;

    public CollectionCancelListener(BGCollection collection){
        this.collection=collection;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        collection.hasPendingLoad=false;
    }
}
