/*
 * Wraps the layout_ai_return_introduce view tree and holds typed references to its button, image
 * view, plain view and text view, so callers need no repeated lookups. The inflate overloads build
 * the tree from the layout resource and pass its root to bind. bind resolves each child id in a
 * fixed order and builds the binding only when all four are found. A missing child ends the lookup
 * with a NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class LayoutAiReturnIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartTakePhoto;

  @NonNull
  public final ImageView ivReturnBikeIntroduce;

  @NonNull
  public final View parentView;

  @NonNull
  public final TextView tvTakePhotoIntroduce;

  private LayoutAiReturnIntroduceBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartTakePhoto, @NonNull ImageView ivReturnBikeIntroduce, @NonNull View parentView, @NonNull TextView tvTakePhotoIntroduce) {
    this.rootView = rootView;
    this.btnStartTakePhoto = btnStartTakePhoto;
    this.ivReturnBikeIntroduce = ivReturnBikeIntroduce;
    this.parentView = parentView;
    this.tvTakePhotoIntroduce = tvTakePhotoIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiReturnIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiReturnIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than parent, which is
    // what bind needs; parent only supplies layout params. Because the attach happens below, a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_return_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiReturnIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the view
    // that was absent. For example, if the button is found but iv_return_bike_introduce is not,
    // the message names iv_return_bike_introduce.
    missingId: {
      id = R.id.btn_start_take_photo;
      Button btnStartTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_return_bike_introduce;
      ImageView ivReturnBikeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnBikeIntroduce == null) {
        break missingId;
      }

      id = R.id.parentView;
      View parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tv_take_photo_introduce;
      TextView tvTakePhotoIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhotoIntroduce == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAiReturnIntroduceBinding((LinearLayout) rootView, btnStartTakePhoto, ivReturnBikeIntroduce, parentView, tvTakePhotoIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
