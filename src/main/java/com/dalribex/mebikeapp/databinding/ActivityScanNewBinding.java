/*
 * Holds typed references to the scan screen's views: the flash toggle icon and its container, a
 * scan-line image, an advert image, the plate-number row, the bordered background, the rim, the
 * top bar and the flashlight prompt text. Every inflate path ends in bind, which finds each child
 * by id under the root and builds the instance only when all nine are present. The fields are
 * final and are set once in the private constructor, so the object is tied to one inflated view
 * tree, and a new tree needs a new instance.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityScanNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captureFlash;

  @NonNull
  public final ImageView imgScanLine;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final LinearLayout llCaptureFlash;

  @NonNull
  public final LinearLayout llPlateNumber;

  @NonNull
  public final RelativeLayout relBackgroundBorder;

  @NonNull
  public final LinearLayout rim;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvTurnOnFlashlight;

  private ActivityScanNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView captureFlash, @NonNull ImageView imgScanLine, @NonNull ImageView ivAdvert, @NonNull LinearLayout llCaptureFlash, @NonNull LinearLayout llPlateNumber, @NonNull RelativeLayout relBackgroundBorder, @NonNull LinearLayout rim, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvTurnOnFlashlight) {
    this.rootView = rootView;
    this.captureFlash = captureFlash;
    this.imgScanLine = imgScanLine;
    this.ivAdvert = ivAdvert;
    this.llCaptureFlash = llCaptureFlash;
    this.llPlateNumber = llPlateNumber;
    this.relBackgroundBorder = relBackgroundBorder;
    this.rim = rim;
    this.topBarLayout = topBarLayout;
    this.tvTurnOnFlashlight = tvTurnOnFlashlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so layout params come from
    // parent while attaching is left to addView below. With attachToParent true, a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.activity_scan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNewBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so when the labeled block is left
    // early it names the view that was missing.
    int id;
    // Each lookup breaks out of this block on null, so only a complete set reaches the return. For
    // example, a layout lacking rim stops after six successful lookups and reports rim.
    missingId: {
      id = R.id.capture_flash;
      ImageView captureFlash = ViewBindings.findChildViewById(rootView, id);
      if (captureFlash == null) {
        break missingId;
      }

      id = R.id.imgScanLine;
      ImageView imgScanLine = ViewBindings.findChildViewById(rootView, id);
      if (imgScanLine == null) {
        break missingId;
      }

      id = R.id.iv_advert;
      ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.ll_capture_flash;
      LinearLayout llCaptureFlash = ViewBindings.findChildViewById(rootView, id);
      if (llCaptureFlash == null) {
        break missingId;
      }

      id = R.id.ll_plate_number;
      LinearLayout llPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPlateNumber == null) {
        break missingId;
      }

      id = R.id.rel_background_border;
      RelativeLayout relBackgroundBorder = ViewBindings.findChildViewById(rootView, id);
      if (relBackgroundBorder == null) {
        break missingId;
      }

      id = R.id.rim;
      LinearLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_turn_on_flashlight;
      TextView tvTurnOnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOnFlashlight == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type throws
      // ClassCastException even when every child is found.
      return new ActivityScanNewBinding((LinearLayout) rootView, captureFlash, imgScanLine, ivAdvert, llCaptureFlash, llPlateNumber, relBackgroundBorder, rim, topBarLayout, tvTurnOnFlashlight);
    }
    // getResourceName turns the int id into its full package:type/name form for the message, and
    // the failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
