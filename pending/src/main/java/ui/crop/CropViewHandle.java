package ui.crop;

import com.yanzhenjie.durban.view.CropView;

import croplistener.CropImageListener;

/**
 * Keeps the crop view it was built with; never reassigned.
 */
public final class CropViewHandle implements CropImageListener {

  public final CropView cropView;

  public CropViewHandle(CropView cropView) {
    this.cropView = cropView;
  }

}
