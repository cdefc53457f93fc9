package ui.crop;

import com.yanzhenjie.durban.view.CropView;

import croplistener.CropOverlayListener;

/**
 * Keeps the crop view it was built with; never reassigned.
 */
public final class CropViewController implements CropOverlayListener {

  public final CropView cropView;

  public CropViewController(CropView cropView) {
    this.cropView = cropView;
  }
}
