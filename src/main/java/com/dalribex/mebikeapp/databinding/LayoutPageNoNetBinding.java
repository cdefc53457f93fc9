/*
 * Binds layout_page_no_net, holding the btTrayAgain button and the llNonet LinearLayout beneath a
 * LinearLayout root. The two inflate overloads create the tree, optionally attach it, and pass the
 * root to bind. bind checks btTrayAgain and then llNonet, and reports the first absent one by
 * resource name in a NullPointerException.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class LayoutPageNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTrayAgain;

  @NonNull
  public final LinearLayout llNonet;

  private LayoutPageNoNetBinding(@NonNull LinearLayout rootView, @NonNull Button btTrayAgain, @NonNull LinearLayout llNonet) {
    this.rootView = rootView;
    this.btTrayAgain = btTrayAgain;
    this.llNonet = llNonet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no layout params from one, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageNoNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; the explicit addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_page_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageNoNetBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup broke out, so the message is specific; for example, a missing
    // llNonet alone yields its name.
    missingId: {
      id = R.id.btTrayAgain;
      Button btTrayAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTrayAgain == null) {
        break missingId;
      }

      id = R.id.llNonet;
      LinearLayout llNonet = ViewBindings.findChildViewById(rootView, id);
      if (llNonet == null) {
        break missingId;
      }

      // Both views were found; the cast requires a LinearLayout root.
      return new LayoutPageNoNetBinding((LinearLayout) rootView, btTrayAgain, llNonet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
