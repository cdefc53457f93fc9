/*
 * Keeps a FreeDrivingAreaDialog's current page index and its next button's label in step with the
 * pager.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebikeapp.feature.scan.dialog.FreeDrivingAreaDialog;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

  public final FreeDrivingAreaDialog dialog;

  public PageChangeListener(FreeDrivingAreaDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public final void onPageSelected(int position) {
    this.dialog.currentPosition = position;
    // Only the last page gets the closing label. With three areas, position 2 matches; an empty
    // list gives -1, which matches no page.
    if (position == dialog.areaList.size() - 1) {
      dialog.nextButton.setText("我知道了");
    } else {
      dialog.nextButton.setText("下一个");
    }
  }

  @Override public final void onPageScrollStateChanged(int state) {
  }
}
