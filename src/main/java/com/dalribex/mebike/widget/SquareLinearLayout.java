/*
 * LinearLayout that fixes its measured size to the width-to-height ratio from its attributes, or
 * to a square when no ratio is set, and then lets LinearLayout lay out its children inside that
 * exact size.
 */
package com.dalribex.mebike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;

/**
 * 等宽或者按照一定宽高比的LinearLayout
 */
public class SquareLinearLayout extends LinearLayout {
    private float aspectWidth = 0;
    private float aspectHeight = 0;

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the ratio from the SquareLayout styleable: index 1 as the width part, index 0 as
        // the height part, each 0 when missing.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        if (attributes != null) {
            aspectWidth = attributes.getFloat(1, 0);
            aspectHeight = attributes.getFloat(0, 0);
            attributes.recycle();
        }

    }

    public SquareLinearLayout(Context context) {
        this(context, null);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a default size of 0, UNSPECIFIED specs measure as 0 here, while AT_MOST and EXACTLY
        // yield the spec size.
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);

        defaultWidth = getMeasuredWidth();
        defaultHeight = getMeasuredHeight();

        int widthSpec, heightSpec;

        if (aspectWidth > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.EXACTLY);
            // Height follows width: 360 wide at ratio 16 : 9 gives 360 / 16 * 9 = 202.5, truncated
            // to 202.
            heightSpec = MeasureSpec.makeMeasureSpec((int)(defaultWidth / aspectWidth * aspectHeight), MeasureSpec.EXACTLY);
        }else {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Square fallback: an EXACTLY width decides both sides, otherwise the measured height
            // does, e.g. a wrap_content width with a 500 px height spec gives 500 x 500.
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
