/*
 * TextView that resizes and offsets its four compound drawables whenever its size changes.
 * Per-side widths and heights come from attributes, and the alignToTop flag switches between zero
 * offsets and offsets computed from the line metrics (left and right icons) or the view width (top
 * and bottom icons). The drawables are then set back with setCompoundDrawables, which uses the
 * bounds as given.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalribex.mebike.R;

/**
 * 使用指定方式显示的TextView
 */
public class TextViewDrawable extends AppCompatTextView {

    private int leftWidth;      //左图标宽度，为0时使用图标自身宽度
    private int topWidth;
    private int rightWidth;
    private int bottomWidth;
    private int leftHeight;    //左图标高度，为0时使用图标自身高度
    private int topHeight;
    private int rightHeight;
    private int bottomHeight;
    private int viewWidth;
    private int viewHeight;
    private boolean alignToTop = true;   //文字和图片一起居中显示还是图标一直置顶显示
    private boolean unusedFlag = false;

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Reads nine values by index from the TextViewDrawable styleable, the sizes as pixels;
        // each size defaults to 0 and alignToTop defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        leftWidth = typedArray.getDimensionPixelSize(3, 0);
        topWidth = typedArray.getDimensionPixelSize(7, 0);
        rightWidth = typedArray.getDimensionPixelSize(5, 0);
        bottomWidth = typedArray.getDimensionPixelSize(1, 0);
        leftHeight = typedArray.getDimensionPixelSize(2, 0);
        topHeight = typedArray.getDimensionPixelSize(6, 0);
        rightHeight = typedArray.getDimensionPixelSize(4, 0);
        bottomHeight = typedArray.getDimensionPixelSize(0, 0);
        alignToTop = typedArray.getBoolean(8, true);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds are worked out here rather than at construction because they need the laid-out
        // width and line count.
        viewWidth = w;
        viewHeight = h;
        // getCompoundDrawables returns left, top, right and bottom in that order, which matches
        // the index passed to setDrawableBounds.
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        Drawable topDrawable = drawables[1];
        Drawable rightDrawable = drawables[2];
        Drawable bottomDrawable = drawables[3];

        if (leftDrawable != null) {
            setDrawableBounds(leftDrawable, 0, leftWidth, leftHeight);
        }
        if (topDrawable != null) {
            setDrawableBounds(topDrawable, 1, topWidth, topHeight);
        }
        if (rightDrawable != null) {
            setDrawableBounds(rightDrawable, 2, rightWidth, rightHeight);
        }
        if (bottomDrawable != null) {
            setDrawableBounds(bottomDrawable, 3, bottomWidth, bottomHeight);
        }
        // Setting the drawables again applies the new bounds; any missing side stays null.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }


    private void setDrawableBounds(Drawable drawable, int index, int width, int height) {
        int left = 0;       //left是相对drawable本身左上角的偏移量
        int right = 0;
        int bottom = 0;
        int top = 0;
        // A size of 0 falls back to the intrinsic size; a 24 x 24 icon with width 0 and height 32
        // gets bounds 24 wide and 32 tall.
        width = (width == 0 ? drawable.getIntrinsicWidth() : width);
        height = (height == 0 ? drawable.getIntrinsicHeight() : height);
        switch (index) {
            case 0:
            case 2:
                // Offset only when alignToTop is false: line height 40 and 3 lines give -(40 * 3 /
                // 2) + 40 / 2 = -40, lifting the icon by one line; with one line the offset is -20
                // + 20 = 0.
                top = alignToTop ? 0 : -(getLineHeight() * getLineCount() / 2) + getLineHeight() / 2;
                bottom = top + height;
                right = left + width;
                break;
            case 1:
            case 3:
                // Centered mode for the top and bottom icons. Example: view width 300 and icon width 40 give
                // left = -150 + 20 = -130.
                left = alignToTop ? 0 : -(viewWidth / 2) + width / 2;
                top = 0;
                // right and bottom are taken from the offset origin, so the drawable stays exactly
                // width by height whatever the offset.
                right = left + width;
                bottom = top + height;
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }
}
