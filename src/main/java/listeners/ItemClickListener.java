package listeners;

import android.view.View;

import app.wallpaper.WallpaperAdapter;

/**
 * A wallpaper row's click: the row's tag is its position, and the adapter's listener gets the
 * drawable id at that position.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;
    public final int kind;

    public ItemClickListener(WallpaperAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        adapter.listener.onWallpaperSelected(adapter.images[position]);
    }
}
