/*
 * Builds each row's image view in code: a FIT_XY ImageView, full width and height pixels tall, is
 * appended to the frameRowView LinearLayout of the inflated row and kept in imageView, where
 * WallpaperAdapter loads the wallpaper.
 */
package app.wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelix.neonmask.screenlock.R;

public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public WallpaperViewHolder(View itemView, Context context, int height) {
        super(itemView);
        LinearLayout frameRowView = itemView.findViewById(R.id.frameRowView);

        imageView = new ImageView(context);
        // FIT_XY is the scale type that sends WallpaperAdapter's bind into its CenterInside
        // branch.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        frameRowView.addView(imageView, imageLayoutParams);
    }
}
