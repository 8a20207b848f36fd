/*
 * Shows a fixed list of drawable wallpapers in a RecyclerView, one image per row.
 * onCreateViewHolder inflates the row and gives WallpaperViewHolder the row height;
 * onBindViewHolder then builds a Glide request for the drawable at that position, keys it by app
 * version and night mode, sizes it to width by height, picks a transformation from the view's
 * scale type and loads it into the holder's ImageView. Each bound row is tagged with its position
 * and given an ItemClickListener built on this adapter.
 */
package app.wallpaper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;
import com.daltelix.neonmask.screenlock.R;

import app.cache.key.KeyWithInt;
import app.cache.key.ObjectKey;

import cache.CacheKey;

import java.util.Objects;
import java.util.UUID;

import listeners.ItemClickListener;

public class WallpaperAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Target size in pixels passed to override, so Glide decodes every wallpaper at width by
     * height whatever its source size.
     */
    public final int width;
    /**
     * Also the fixed row height handed to each WallpaperViewHolder in onCreateViewHolder.
     */
    public final int height;
    public final WallpaperListener listener;

    // Store images
    public final Integer[] images = {R.drawable.bk_1,
            R.drawable.bk_2,
            R.drawable.bk_3, R.drawable.bk_4,
            R.drawable.bk_5,
            R.drawable.bk_6,
            R.drawable.bk_7,
            R.drawable.bk_9,
            R.drawable.bk_10,
            R.drawable.bk_11,
            R.drawable.bk_12,
            R.drawable.bk_13,
            R.drawable.bk_14,
            R.drawable.bk_15,
            R.drawable.bk_16,
            R.drawable.bk_17,
            R.drawable.bk_18,
            R.drawable.bk_19,
            R.drawable.bk_20,
            R.drawable.bk_21,
            R.drawable.bk_22,
            R.drawable.bk_23,
            R.drawable.bk_24,
            R.drawable.bk_25,
            R.drawable.bk_26,
            R.drawable.bk_27,
            R.drawable.bk_28,
            R.drawable.bk_29,
            R.drawable.bk_30,
            R.drawable.bk_32,
            R.drawable.bk_33,
            R.drawable.bk_34,
            R.drawable.bk_35,
            R.drawable.bk_36,
            R.drawable.bk_37,
            R.drawable.bk_38,
            R.drawable.bk_39,
            R.drawable.bk_40,
            R.drawable.bk_41, R.drawable.bk_42, R.drawable.bk_43,
            R.drawable.bk_44, R.drawable.bk_45, R.drawable.bk_46, R.drawable.bk_47,
            R.drawable.bk_48, R.drawable.bk_49, R.drawable.bk_50, R.drawable.bk_51,
            R.drawable.bk_52, R.drawable.bk_53, R.drawable.bk_54, R.drawable.bk_55,
            R.drawable.bk_56, R.drawable.bk_57, R.drawable.bk_58, R.drawable.bk_59,
            R.drawable.bk_60, R.drawable.bk_61, R.drawable.bk_62, R.drawable.bk_63};

    public WallpaperAdapter(Context context, int width, int height, WallpaperListener listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder itemViewHolder = (WallpaperViewHolder) holder;

        RequestManager requestManager = Glide.with(context);
        Integer image = images[position];
        // Assembles by hand the request a load call would give: Drawable as the transcode class,
        // which later selects a DrawableImageViewTarget, and the resource id as the model.
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context);
        requestBuilder.model = image;
        requestBuilder.isModelSet = true;

        // Signature built from the app version and the current night mode
        Context builderContext = requestBuilder.context;
        String packageName = builderContext.getPackageName();
        // The version key is cached per package name, so the package lookup below runs only when
        // no entry exists yet.
        CacheKey versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder("Cannot resolve info for").append(builderContext.getPackageName()).toString(),
                        e);
                packageInfo = null;
            }
            // When the package info cannot be read, a random UUID is used as the version instead;
            // once stored in the map it is reused for later binds.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent returns the key another thread stored first, if any, so every caller
            // ends up with the same key; only when it returns null is the newly built key the
            // stored one.
            versionKey = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Masking uiMode keeps just the night bits, such as UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO,
        // so images cached in light mode are not reused in dark mode and the reverse.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        KeyWithInt signature = new KeyWithInt(nightMode, versionKey);
        // The signature joins night mode and version into the cache key, so a new app version or a
        // theme switch forces a fresh load instead of a cached result.
        RequestBuilder sizedRequest = (RequestBuilder) requestBuilder.apply(new RequestOptions().signature(signature)).override(width, height);

        // Load into the image view, choosing the transformation from its scale type
        ImageView imageView = itemViewHolder.imageView;
        // assertMainThread throws when called off the main thread, so this method must run on it.
        Util.assertMainThread();
        Objects.requireNonNull(imageView, "Argument must not be null");
        BaseRequestOptions requestOptions;
        resolved: {
            useDefault: {
                // Scale-type options apply only when no transformation is set yet, one is allowed
                // and the view has a scale type.
                if (!BaseRequestOptions.isSet(sizedRequest.fields, BaseRequestOptions.TRANSFORMATION) && sizedRequest.isTransformationAllowed && imageView.getScaleType() != null) {
                    BaseRequestOptions baseOptions;
                    DownsampleStrategy strategy;
                    CenterInside transformation;
                    // WallpaperViewHolder sets FIT_XY, so its rows reach the FIT_XY case: a
                    // CenterInside transformation with CENTER_INSIDE downsampling, flagged as
                    // scale-only.
                    switch (imageView.getScaleType()) {
                        // Unlike the other handled cases, this one leaves isScaleOnlyOrNoTransform unset.
                        case CENTER_CROP:
                            requestOptions = sizedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                            break resolved;
                        case CENTER_INSIDE:
                            baseOptions = sizedRequest.clone();
                            strategy = DownsampleStrategy.CENTER_INSIDE;
                            transformation = new CenterInside();
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            requestOptions = sizedRequest.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                            requestOptions.isScaleOnlyOrNoTransform = true;
                            break resolved;
                        case FIT_XY:
                            baseOptions = sizedRequest.clone();
                            strategy = DownsampleStrategy.CENTER_INSIDE;
                            transformation = new CenterInside();
                            break;
                        default:
                            // Other scale types, such as CENTER or MATRIX, leave the options as
                            // they are.
                            break useDefault;
                    }
                    // CENTER_INSIDE and FIT_XY share this path; each case works on a clone, so
                    // sizedRequest's own options stay unchanged.
                    requestOptions = baseOptions.optionalTransform(strategy, transformation);
                    requestOptions.isScaleOnlyOrNoTransform = true;
                    break resolved;
                }
            }
            // Reached by break useDefault or when the condition above fails: the sized request's
            // options are used with no scale transformation added.
            requestOptions = sizedRequest;
        }
        // Bitmap gets a BitmapImageViewTarget, any Drawable subtype a DrawableImageViewTarget, and every
        // other class throws
        // IllegalArgumentException.
        Class transcodeClass = sizedRequest.transcodeClass;
        ImageViewTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        // The load takes the chosen options separately from sizedRequest and delivers its result
        // on the main thread executor.
        sizedRequest.into(target, null, requestOptions, Executors.mainThreadExecutor());

        // Handle clicking
        itemViewHolder.itemView.setTag(position);
        // The tag is rewritten on every bind, so a recycled row view carries the position it
        // currently shows rather than an earlier one.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned row itself; the parent is
        // still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_adapter, parent, false);
        return new WallpaperViewHolder(view, parent.getContext(), height);
    }

    @Override
    public int getItemCount() {
        // images holds 61 resource ids, so positions 0 to 60 are bound, and onBindViewHolder
        // indexes the array directly with them.
        return (images != null) ? images.length : 0;
    }



}
