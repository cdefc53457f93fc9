package ui.crop;

import com.yanzhenjie.durban.view.CropView;

import android.graphics.RectF;

import com.yanzhenjie.durban.callback.OverlayViewChangeListener;

/**
 * Keeps the crop view it was built with; never reassigned.
 */
public final class CropViewController implements OverlayViewChangeListener {

  public final CropView cropView;

  public CropViewController(CropView cropView) {
    this.cropView = cropView;
  }

  /**
   * The overlay's new crop frame becomes the image view's crop rectangle.
   */
  @Override
  public void onCropRectUpdated(RectF cropRect) {
    cropView.getCropImageView().setCropRect(cropRect);
  }
}
