// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which is not served:
// a header with a circular progress spinner, tinted with the colour scheme.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar progressBar;

    /**
     * Only decides whether setPrimaryColors fills the background with the first colour; the
     * library draws a wave instead.
     */
    private boolean showBezierWave;

    private int[] colorScheme;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        addView(progressBar, params);
        setMinimumHeight((int) (64 * context.getResources().getDisplayMetrics().density));
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        this.showBezierWave = show;
        return this;
    }

    /**
     * Only the first colour tints the spinner; the library's spinner cycles through all of the
     * scheme's colours.
     */
    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colorScheme = colors;
        if (colors != null && colors.length > 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (showBezierWave && colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight) {
        progressBar.setRotation(percent * 360f);
        progressBar.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onStartRefresh(RefreshLayout layout) {
        progressBar.setAlpha(1f);
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        progressBar.setAlpha(0f);
    }
}
