/*
 * Loads images into ImageViews through Glide, filling the banner library's ImageLoader contract
 * plus several variants. Each method builds RequestOptions with high priority and full disk
 * caching. It uses the icon_stub placeholder, or a default header image in the header method. They
 * differ in the model passed, an optional rounded-corner transform or a listener. The two content
 * methods resize the ImageView's height after decode so it follows the image's aspect ratio at the
 * view's current width.
 */
package com.belvovio.omk.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    private static GlideImageLoader instance;

    public GlideImageLoader() {

    }

    /**
     * The synchronized method already serializes callers, so the first caller creates the instance
     * and every later call returns that same object; the public constructor still allows separate
     * instances.
     */
    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }

        return instance;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // path must be non-null because toString() is called on it; its string form becomes the
        // Glide model.
        Glide.with(context).load(path.toString()).apply(options).into(imageView);
    }

    public void displayHeaderImage(Context context, Object resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_header_img)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Passes resId unconverted, so Glide picks its loader from the object's runtime type, such
        // as an Integer resource id or a String URL.
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    public void displayImageRound(Context context, Object resId, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // RoundedCorners takes its radius in pixels, so this fixed 10 px corner looks smaller on
        // denser screens.
        RequestOptions requestOptions = options.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(resId.toString()).apply(requestOptions).into(imageView);
    }

    public void displayImageRound(Context context, Object resId, int radius, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        RequestOptions requestOptions = options.bitmapTransform(new RoundedCorners(radius))
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Unlike the 10 px Object overload, the model goes to Glide without toString, so an
        // Integer resource id still loads as a resource.
        Glide.with(context).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * An argument of static type int or Integer selects this overload over the Object one, so a
     * resource id reaches Glide as an Integer instead of its decimal string.
     */
    public void displayImageRound(Context context, Integer resId, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        RequestOptions requestOptions = options.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(resId).apply(requestOptions).into(imageView);
    }

    public void displayImageContentRound(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        RequestOptions requestOptions = options.bitmapTransform(new RoundedCorners(30))
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path.toString()).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                // Returning false leaves failure handling to Glide's default behavior.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) return false;

                // Works out the height that keeps the image's aspect ratio at the view's content
                // width: a 1080 px wide view with no padding and a 540 x 800 image gives scale 2.0
                // and height 1600.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                // 把imageview的宽度，和图片的填充模式统一
                float scale = (float) (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) resource.getIntrinsicWidth();
                float height = scale * resource.getIntrinsicHeight();

                // Vertical padding is added back because layout params size the whole view, not
                // just its content; if the view has not been measured yet, getWidth() is 0 and,
                // without padding, the height becomes 0.
                layoutParams.height = Math.round(height) + imageView.getPaddingTop() + imageView.getPaddingBottom();

                imageView.setLayoutParams(layoutParams);

                // Returning false lets Glide go on to set the drawable into the ImageView itself.
                return false;
            }
        }).into(imageView);
    }

    /**
     * 展示详情图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public void displayImageContent(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path.toString()).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) return false;

                // FIT_XY stretches the drawable to the view bounds; since the height set below
                // follows the image's aspect ratio, the stretch keeps the proportions.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                // 把imageview的宽度，和图片的填充模式统一
                float scale = (float) (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) resource.getIntrinsicWidth();
                float height = scale * resource.getIntrinsicHeight();

                layoutParams.height = Math.round(height) + imageView.getPaddingTop() + imageView.getPaddingBottom();

                imageView.setLayoutParams(layoutParams);

                return false;
            }
        }).into(imageView);
    }

    /**
     * 展示Gif图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public void displayImageGif(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_stub)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asGif makes Glide decode the source as a GIF drawable rather than a static bitmap.
        Glide.with(context).asGif().load(path.toString()).apply(options).into(imageView);
    }
}
