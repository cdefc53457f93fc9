/*
 * Glide target whose callback casts the loaded resource to a Drawable and keeps it in
 * ImageLoader.icon, overwriting any earlier icon.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class IconTarget extends SimpleTarget {
  @Override
  public void onResourceReady(Object resource, Transition transition) {
    ImageLoader.icon = (Drawable) resource;
  }
}
