/*
 * Holds app-wide drawables in static fields and sends all per-view image loading through one
 * place. The splash and placeholder drawables are fetched by Glide into anonymous targets, and the
 * icon and banner fields are written by IconTarget and BannerTarget. Each of these fields starts
 * out null, and the loads here fill it only after Glide delivers a result, so readers must check
 * for null. Per-view loads are forwarded unchanged to AppUtils. with() returns a small wrapper
 * that builds drawable requests for a given context.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import app.util2.AppUtils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoader {
  public static int defaultSize = 12;
  public static String label;
  public static String hint;

  public static Drawable icon;
  public static Drawable banner;

  public static Drawable splash;
  public static Drawable placeholder;

  /** The operator's own bike marker icons (normal and selected), when the app was given them. */
  public static Drawable bike_marker_icon_bitmap;
  public static Drawable bike_marker_select_icon_bitmap;

  public static void loadSplash(String imgUrl) {
    // An empty or null URL starts no request and leaves splash as it was; otherwise the image is
    // cached on disk in both original and transformed form and is assigned when Glide delivers it.
    if (!TextUtils.isEmpty(imgUrl)) {
      Glide.with(App.instance2)
          .load(imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(
              new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                  splash = (Drawable) resource;
                }
              });
    }
  }

  public static void loadPlaceholder(String imgUrl) {
    // Same flow as loadSplash, but the result is written to placeholder.
    if (!TextUtils.isEmpty(imgUrl)) {
      Glide.with(App.instance2)
          .load(imgUrl)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(
              new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                  placeholder = (Drawable) resource;
                }
              });
    }
  }

  /**
   * load and loadImage make the same call; both hand the work to AppUtils.loadImage.
   */
  public static void load(ImageView view, String url) {
    AppUtils.loadImage(view, url);
  }

  public static void loadImage(ImageView view, String url) {
    AppUtils.loadImage(view, url);
  }

  /** Rounds the corners in the mask {@code corners} by {@code radius} dp (see AppUtils.loadTransformed). */
  public static void loadImage(ImageView view, int radius, String url, int corners) {
    AppUtils.loadImage(view, radius, url, corners);
  }

  public static void loadImageCropped(ImageView view, String url) {
    AppUtils.loadImageCropped(view, url);
  }

  public static void loadBitmapFitCenter(ImageView view, String url) {
    AppUtils.loadBitmapFitCenter(view, url);
  }

  public static void loadGifResource(int resId, ImageView view) {
    AppUtils.loadGifResource(resId, view);
  }

  public static void loadResource(int resId, ImageView view) {
    AppUtils.loadResource(resId, view);
  }

  public static void loadRoundedAds(ImageView view, String url, float radius) {
    AppUtils.loadRoundedAds(view, url, radius);
  }

  public static void loadWithPlaceholder(int placeholderId, ImageView view, String url) {
    AppUtils.loadWithPlaceholder(placeholderId, view, url);
  }

  /**
   * Returns a new Requests on each call; nothing is kept between calls.
   */
  public static Requests with(Context context) {
    return new Requests(context);
  }

  /** Glide requests of one context. */
  public static final class Requests {
    private final Context context;

    Requests(Context context) {
      this.context = context;
    }

    /**
     * Starts a drawable request for the stored context; the caller still has to supply a model and
     * a target.
     */
    public RequestBuilder<Drawable> builder() {
      return Glide.with(context).asDrawable();
    }
  }
}
