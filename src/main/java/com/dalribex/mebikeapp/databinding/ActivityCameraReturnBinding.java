/*
 * Holds the camera screen's views from R.layout.activity_camera_return: four buttons, a
 * ConstraintLayout, three image views, a CameraX PreviewView, a top bar and a nested holder for an
 * included section. inflate creates the tree and defers to bind. bind resolves the ids in a fixed
 * order and throws as soon as one is missing, so a finished holder never carries a null view.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityCameraReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClickUpload;

  @NonNull
  public final Button btnRetryTakePhoto;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final Button btnTurnFlashlight;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ImageView ivFourColorLine;

  @NonNull
  public final ImageView ivStopReturnLine;

  @NonNull
  public final ImageView ivStopReturnPic;

  /**
   * A nested binding made from the included view at layout_ai_return_introduce; that section's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutAiReturnIntroduceBinding layoutAiReturnIntroduce;

  /**
   * The androidx.camera.view PreviewView that shows a camera feed; it displays frames only once a
   * camera preview is bound to it elsewhere.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TopBarLayout topBarLayout;

  private ActivityCameraReturnBinding(@NonNull LinearLayout rootView, @NonNull Button btnClickUpload, @NonNull Button btnRetryTakePhoto, @NonNull Button btnTakePhoto, @NonNull Button btnTurnFlashlight, @NonNull ConstraintLayout clCamera, @NonNull ImageView ivFourColorLine, @NonNull ImageView ivStopReturnLine, @NonNull ImageView ivStopReturnPic, @NonNull LayoutAiReturnIntroduceBinding layoutAiReturnIntroduce, @NonNull PreviewView previewView, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.btnClickUpload = btnClickUpload;
    this.btnRetryTakePhoto = btnRetryTakePhoto;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTurnFlashlight = btnTurnFlashlight;
    this.clCamera = clCamera;
    this.ivFourColorLine = ivFourColorLine;
    this.ivStopReturnLine = ivStopReturnLine;
    this.ivStopReturnPic = ivStopReturnPic;
    this.layoutAiReturnIntroduce = layoutAiReturnIntroduce;
    this.previewView = previewView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; nothing is added to any parent.
   */
  @NonNull
  public static ActivityCameraReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind then
    // receives.
    View root = inflater.inflate(R.layout.activity_camera_return, parent, false);
    // A null parent is allowed only while attachToParent is false; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraReturnBinding bind(@NonNull View rootView) {
    // Updated before each search, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_click_upload;
      Button btnClickUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnClickUpload == null) {
        break missingId;
      }

      id = R.id.btn_retry_take_photo;
      Button btnRetryTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_turn_flashlight;
      Button btnTurnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnFlashlight == null) {
        break missingId;
      }

      id = R.id.cl_camera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.iv_four_color_line;
      ImageView ivFourColorLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFourColorLine == null) {
        break missingId;
      }

      id = R.id.iv_stop_return_line;
      ImageView ivStopReturnLine = ViewBindings.findChildViewById(rootView, id);
      if (ivStopReturnLine == null) {
        break missingId;
      }

      id = R.id.iv_stop_return_pic;
      ImageView ivStopReturnPic = ViewBindings.findChildViewById(rootView, id);
      if (ivStopReturnPic == null) {
        break missingId;
      }

      id = R.id.layout_ai_return_introduce;
      // The include is found as a plain view first; only when it exists is the nested bind called.
      View layoutAiReturnIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiReturnIntroduce == null) {
        break missingId;
      }
      // Runs before preview_view is searched, so any exception from the nested bind comes before a
      // missing preview_view would be reported.
      LayoutAiReturnIntroduceBinding binding_layoutAiReturnIntroduce = LayoutAiReturnIntroduceBinding.bind(layoutAiReturnIntroduce);

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityCameraReturnBinding((LinearLayout) rootView, btnClickUpload, btnRetryTakePhoto, btnTakePhoto, btnTurnFlashlight, clCamera, ivFourColorLine, ivStopReturnLine, ivStopReturnPic, binding_layoutAiReturnIntroduce, previewView, topBarLayout);
    }
    // Converts id to a name such as package:id/top_bar_layout for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
