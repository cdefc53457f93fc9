/*
 * Binds a bottom dialog layout with a cancel button and two text rows under a LinearLayout root.
 * Each inflate overload inflates dialog_bottom_common and hands the root to bind. bind resolves
 * the three children in order and returns a new instance only when none is missing. Otherwise it
 * stops at the first absent id and throws with that id's resource name.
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

public final class DialogBottomCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private DialogBottomCommonBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; the addView below does so only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new DialogBottomCommonBinding((LinearLayout) rootView, cancelButton, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name from getResourceName, for example a
    // missing second_text_view is reported under its package-qualified name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
