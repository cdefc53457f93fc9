// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served:
// a row of titles with an indicator under them. In adjust mode the titles share the width;
// otherwise they keep their own width and the row scrolls to keep the selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {

    private HorizontalScrollView scrollView;

    private LinearLayout titleContainer;

    private LinearLayout indicatorContainer;

    private IPagerIndicator indicator;

    private CommonNavigatorAdapter adapter;

    private final NavigatorHelper navigatorHelper = new NavigatorHelper();

    private boolean adjustMode;

    private boolean followTouch = true;

    private float scrollPivotX = 0.5f;

    private boolean smoothScroll = true;

    private final List<PositionData> positionDataList = new ArrayList<>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            navigatorHelper.setTotalCount(adapter.getCount());
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        navigatorHelper.setNavigatorScrollListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            navigatorHelper.setTotalCount(adapter.getCount());
            if (titleContainer != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            navigatorHelper.setTotalCount(0);
            init();
        }
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setSkimOver(boolean skimOver) {
        navigatorHelper.setSkimOver(skimOver);
    }

    /**
     * Views are built in code here, with no title padding and the indicator always drawn below the
     * titles, unlike MagicIndicator, which inflates a layout and has left-padding, right-padding
     * and indicator-on-top settings.
     */
    private void init() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicatorContainer = new LinearLayout(getContext());
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initTitlesAndIndicator();
    }

    private void initTitlesAndIndicator() {
        int count = navigatorHelper.getTotalCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams params;
                if (adjustMode) {
                    params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    params.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, params);
            }
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                indicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter != null && titleContainer != null) {
            preparePositionData();
            if (indicator != null) {
                indicator.onPositionDataProvide(positionDataList);
            }
            if (navigatorHelper.getScrollState() == 0) {
                onPageSelected(navigatorHelper.getCurrentIndex());
                onPageScrolled(navigatorHelper.getCurrentIndex(), 0.0f, 0);
            }
        }
    }

    private void preparePositionData() {
        positionDataList.clear();
        for (int i = 0, count = navigatorHelper.getTotalCount(); i < count && i < titleContainer.getChildCount(); i++) {
            View view = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            if (view instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView title = (IMeasurablePagerTitleView) view;
                data.mContentLeft = title.getContentLeft();
                data.mContentTop = title.getContentTop();
                data.mContentRight = title.getContentRight();
                data.mContentBottom = title.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && !positionDataList.isEmpty() && position >= 0 && position < positionDataList.size() && followTouch) {
            int currentPosition = Math.min(positionDataList.size() - 1, position);
            int nextPosition = Math.min(positionDataList.size() - 1, position + 1);
            PositionData current = positionDataList.get(currentPosition);
            PositionData next = positionDataList.get(nextPosition);
            float scrollTo = current.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            float nextScrollTo = next.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            scrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        navigatorHelper.onPageSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        navigatorHelper.onPageScrollStateChanged(state);
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        View view = titleContainer == null ? null : titleContainer.getChildAt(index);
        if (view instanceof IPagerTitleView) {
            ((IPagerTitleView) view).onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        View view = titleContainer == null ? null : titleContainer.getChildAt(index);
        if (view instanceof IPagerTitleView) {
            ((IPagerTitleView) view).onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        View view = titleContainer == null ? null : titleContainer.getChildAt(index);
        if (view instanceof IPagerTitleView) {
            ((IPagerTitleView) view).onSelected(index, totalCount);
        }
        // This stub always centres the selected title on the pivot. MagicIndicator's own
        // CommonNavigator does that only after setEnablePivotScroll(true), which is off by
        // default; otherwise it scrolls just far enough to show a partly hidden title in full.
        if (!adjustMode && !followTouch && scrollView != null && index < positionDataList.size()) {
            PositionData current = positionDataList.get(index);
            int scrollTo = (int) (current.horizontalCenter() - scrollView.getWidth() * scrollPivotX);
            if (smoothScroll) {
                scrollView.smoothScrollTo(scrollTo, 0);
            } else {
                scrollView.scrollTo(scrollTo, 0);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        View view = titleContainer == null ? null : titleContainer.getChildAt(index);
        if (view instanceof IPagerTitleView) {
            ((IPagerTitleView) view).onDeselected(index, totalCount);
        }
    }
}
