/*
 * FrameLayout that fixes its own measured size to a ratio before measuring its children: the
 * width-to-height ratio from its attributes when one is set, otherwise a square.
 */
package com.dalribex.mebike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;

/**
 * 等宽或者按照一定宽高比的FramedLayout
 */
public class SquareFrameLayout extends FrameLayout {

    private float aspectWidth = 0;
    private float aspectHeight = 0;

    public SquareFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 1 of the SquareLayout styleable is read as the width part of the ratio and index 0
        // as the height part; both default to 0, and a width part that is not positive makes the
        // view square.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        if (attributes != null) {
            aspectWidth = attributes.getFloat(1, 0);
            aspectHeight = attributes.getFloat(0, 0);
            attributes.recycle();
        }

    }

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 gives the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);

        defaultWidth = getMeasuredWidth();
        defaultHeight = getMeasuredHeight();

        int widthSpec, heightSpec;

        if (aspectWidth > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
            // Example: width 300 with ratio 4 : 3 gives 300 / 4 * 3 = 225 px of height; a height
            // part of 0 gives a height of 0.
            heightSpec = MeasureSpec.makeMeasureSpec((int)(defaultWidth / aspectWidth * aspectHeight), MeasureSpec.EXACTLY);
        }else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Without a ratio, an exact width sets both sides to the width; any other width mode
            // sets both sides to the height.
            if (widthMode == MeasureSpec.EXACTLY) {
                widthSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
            }else {
                widthSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
                heightSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
            }

        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
