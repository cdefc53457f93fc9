/*
 * Binds dialog_helmet_open, which has top, bottom and close Buttons plus an ImageView under a
 * LinearLayout root. Its views are those of DialogHelmetBinding without btn_back_helmet_error. The
 * same R.id values therefore resolve to different objects depending on which binding's layout was
 * inflated.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogHelmetOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final ImageView ivTip;

  private DialogHelmetOpenBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom, @NonNull Button btnClose, @NonNull Button btnTop, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnClose = btnClose;
    this.btnTop = btnTop;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelmetOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload. The result's root has no parent, so the caller must add it to a window
    // or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelmetOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs because it casts that view to LinearLayout. The parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.dialog_helmet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelmetOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is btn_bottom, btn_close, btn_top, iv_tip. The first null leaves the
      // block with id naming that view, so each failure reports only one missing view.
      id = R.id.btn_bottom;
      Button btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_top;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      return new DialogHelmetOpenBinding((LinearLayout) rootView, btnBottom, btnClose, btnTop, ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
