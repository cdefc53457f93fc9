package ui.crop;

import com.yanzhenjie.durban.view.CropView;

import com.yanzhenjie.durban.callback.CropBoundsChangeListener;

/**
 * Keeps the crop view it was built with; never reassigned.
 */
public final class CropViewHandle implements CropBoundsChangeListener {

  public final CropView cropView;

  public CropViewHandle(CropView cropView) {
    this.cropView = cropView;
  }

  /**
   * The image's new aspect ratio becomes the overlay's target ratio.
   */
  @Override
  public void onCropAspectRatioChanged(float cropRatio) {
    cropView.getOverlayView().setTargetAspectRatio(cropRatio);
  }
}
