// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served:
// drives MagicIndicators without a ViewPager, e.g. for tabs that switch fragments.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> magicIndicators = new ArrayList<>();

    private ValueAnimator scrollAnimator;

    private int lastSelectedIndex;

    private int duration = 150;

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    /** The position of index in the list, extrapolated from the first or last entry when outside it. */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            offset = index;
            reference = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            reference = positionDataList.get(positionDataList.size() - 1);
        }
        result.mLeft = reference.mLeft + offset * reference.width();
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + offset * reference.width();
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + offset * reference.width();
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + offset * reference.width();
        result.mContentBottom = reference.mContentBottom;
        return result;
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (smooth) {
            if (scrollAnimator == null || !scrollAnimator.isRunning()) {
                dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            }
            dispatchPageSelected(selectedIndex);
            float currentPositionOffsetSum = lastSelectedIndex;
            if (scrollAnimator != null) {
                currentPositionOffsetSum = (float) scrollAnimator.getAnimatedValue();
                scrollAnimator.cancel();
                scrollAnimator = null;
            }
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setFloatValues(currentPositionOffsetSum, selectedIndex);
            scrollAnimator.addUpdateListener(animation -> {
                float positionOffsetSum = (float) animation.getAnimatedValue();
                int position = (int) positionOffsetSum;
                float positionOffset = positionOffsetSum - position;
                if (positionOffsetSum < 0) {
                    position = position - 1;
                    positionOffset = 1.0f + positionOffset;
                }
                dispatchPageScrolled(position, positionOffset, 0);
            });
            scrollAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    scrollAnimator = null;
                }
            });
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.setDuration(duration);
            scrollAnimator.start();
        } else {
            dispatchPageSelected(selectedIndex);
            if (scrollAnimator != null && scrollAnimator.isRunning()) {
                dispatchPageScrolled(lastSelectedIndex, 0.0f, 0);
            }
            dispatchPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            dispatchPageScrolled(selectedIndex, 0.0f, 0);
        }
        lastSelectedIndex = selectedIndex;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    private void dispatchPageSelected(int pageIndex) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageSelected(pageIndex);
        }
    }

    private void dispatchPageScrollStateChanged(int state) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (MagicIndicator magicIndicator : magicIndicators) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
