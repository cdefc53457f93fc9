package app.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Static holders for images fetched in the background. Each drawable stays null until its download
 * finishes.
 */
public final class ImageLoader {
  public static int defaultSize = 12;
  public static String label;
  public static String hint;

  public static Drawable icon;
  public static Drawable banner;

  public static Drawable splash;
  public static Drawable placeholder;

  /**
   * An empty or null URL starts no request and keeps any drawable already stored.
   * DiskCacheStrategy.ALL caches both the source and the decoded image.
   */
  public static void loadSplash(String imgUrl) {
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

  /**
   * Same rules as loadSplash, but the result goes to placeholder.
   */
  public static void loadPlaceholder(String imgUrl) {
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
}
