/*
 * Binds the activity_agreement_webview layout and exposes two image views and a web view as typed
 * fields. The no-parent inflate delegates to the three-argument form, which inflates the layout
 * and passes the root to bind. bind resolves the children in order. It either returns a binding or
 * throws, naming the first id it could not find.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityAgreementWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final WebView webView;

  private ActivityAgreementWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImageView, @NonNull ImageView loadingImageView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.loadingImageView = loadingImageView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps the view
    // detached until the addView below.
    View root = inflater.inflate(R.layout.activity_agreement_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background, loading, web view; a null from any of them jumps past
    // the return to the exception.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and getRoot later returns it without further checks.
      return new ActivityAgreementWebviewBinding((LinearLayout) rootView, backgroundImageView, loadingImageView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
