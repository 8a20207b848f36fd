/*
 * Hands the chosen image back as the activity's result on click: imageIndex goes into a result
 * Intent, the result is marked RESULT_OK, the dialog is cancelled and the BGCollection activity
 * finishes.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.daltelix.neonmask.screenlock.bg.BGCollection;

public final class ReturnImageListener implements View.OnClickListener {
    public final BGCollection activity;
    public final String imageIndex;
    public final Dialog dialog;


    public ReturnImageListener(BGCollection activity,String imageIndex,Dialog dialog){
        this.activity=activity;
        this.imageIndex=imageIndex;
        this.dialog=dialog;

    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        // The result carries imageIndex as a String extra under "ImageIndex".
        intent.putExtra("ImageIndex", imageIndex);
        // setResult has to run before finish, since the result is sent back to the caller when the
        // activity finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        dialog.cancel();
        activity.finish();
    }
}
