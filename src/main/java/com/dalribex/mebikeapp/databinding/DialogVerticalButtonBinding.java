/*
 * View binding for the vertical-button dialog layout: a LinearLayout root with top and bottom
 * buttons, a title and a content text. inflate creates the view tree unattached, adds it to the
 * parent on request, and always finishes through bind. bind resolves the four ids one by one and
 * constructs the binding only if every view is present. Otherwise it throws NullPointerException
 * with the resource name of the first one missing.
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

public final class DialogVerticalButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBottom;

  @NonNull
  public final Button buttonTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * field is non-null.
   */
  private DialogVerticalButtonBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBottom, @NonNull Button buttonTop, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonBottom = buttonBottom;
    this.buttonTop = buttonTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here while still supplying parent gives the root proper layout parameters.
    // Attaching is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vertical_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerticalButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottom button, top button, content, title. id always holds the id being searched,
    // so the error path can name it.
    missingId: {
      id = R.id.button_bottom;
      Button buttonBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.button_top;
      Button buttonTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type in the layout throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogVerticalButtonBinding((LinearLayout) rootView, buttonBottom, buttonTop, tvContent, tvTitle);
    }
    // Only the first absent view is reported. For example, if both button_top and tv_title are
    // missing, the message names button_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
