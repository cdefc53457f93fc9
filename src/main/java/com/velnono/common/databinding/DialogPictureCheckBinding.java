/*
 * Binds the picture dialog layout to typed fields: a close icon and a pager. inflate builds the
 * layout, and bind looks up both views by id and fails on the first one missing. The root must be
 * a LinearLayout, since bind casts it to one.
 */
package com.velnono.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velnono.common.R;

public final class DialogPictureCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogPictureCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the layout parameters come from the parent, and adds the root
    // by hand when asked; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picture_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureCheckBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so breaking out leaves the id of the first missing view
    // for the error message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new DialogPictureCheckBinding((LinearLayout) rootView, ivClose, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
