/*
 * View binding for the layout with a single confirm button and a content text under a LinearLayout
 * root. inflate reads the layout unattached, adds it to the parent only when asked, and then calls
 * bind. bind resolves btn_confirm and then tv_content, and returns the binding only when both
 * exist. Otherwise it throws NullPointerException carrying the missing id's resource name.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogWelleLorOutsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogWelleLorOutsideBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelleLorOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelleLorOutsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent's layout parameters but not attached. attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_welle_lor_outside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelleLorOutsideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reaches the error path with the id that failed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both views were found. The root must be a LinearLayout for this cast to succeed.
      return new DialogWelleLorOutsideBinding((LinearLayout) rootView, btnConfirm, tvContent);
    }
    // With btn_confirm looked up first, its name is the one reported when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
