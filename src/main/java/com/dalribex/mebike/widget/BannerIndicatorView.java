/*
 * Draws a row of page indicators for a banner, one cell per page, with the cell at currentPosition
 * in the selected color and the rest in the normal color. The count, position, style, cell size,
 * spacing and colors come from XML attributes. setCellCount and setCurrentPosition change them
 * later and trigger a redraw. Style 0 draws circles centred by screen width, style 1 draws
 * squares, and style 2 draws lines whose length is fitted to the measured width.
 */
package com.dalribex.mebike.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.data.UserSession;

public class BannerIndicatorView extends View {
    private int cellCount = 1;
    private int currentPosition;
    private int spacing = 0;
    /**
     * Used as the radius in circle style, half the side in rect style, and the line length in line
     * style.
     */
    private int cellSize = 1;
    //0 circle, 1 rect, 2 line
    private int style = 0;
    private int width;
    private int normalColor;
    private int selectedColor;
    /**
     * A stroke width of 8 sets the thickness of line-style indicators.
     */
    private Paint paint = new Paint();

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(8);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        //get parameters from xml
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView);
        // Attributes are read by index in the styleable array. The defaults give one cell,
        // position 0, circle style, and 10 px size and spacing.
        cellCount = typedArray.getInt(0, 1);
        currentPosition = typedArray.getInt(3, 0);
        style = typedArray.getInt(4, 0);
        cellSize = typedArray.getDimensionPixelOffset(2, 10);
        spacing = typedArray.getDimensionPixelOffset(1, 10);
        normalColor = typedArray.getColor(5, 0xffffffff);
        selectedColor = typedArray.getColor(6, 0xfff0f0f0);
        typedArray.recycle();
    }


    public int getCellCount() {
        return cellCount;
    }

    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * A position outside 0 to cellCount-1 leaves every cell in the normal color.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == 2) {
            // In line style, cellSize is recomputed from the measured width on every draw.
            // It is skipped when cellCount is 0. Example: width 300, no padding, 3 cells gives 100 px
            // per line.
            if (cellCount > 0) {
                cellSize = (width - getPaddingLeft() - getPaddingRight()) / cellCount;
            }
        }
        drawIndicators(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stored width feeds the line-style cell size in onDraw.
        width = resolveSize(width, widthMeasureSpec);
        setMeasuredDimension(width, heightMeasureSpec);
    }


    private void drawIndicators(Canvas canvas) {
        for (int i = 0; i < cellCount; i++) {
            if (i == currentPosition) {
                paint.setColor(selectedColor);
            } else {
                paint.setColor(normalColor);
            }
            int left;
            if (style == 0) {//circle style
                // This is the screen width left over after all circles (each of diameter
                // 2*cellSize) and the gaps between them. Example: a 1080 screen with 3 cells,
                // cellSize 10 and spacing 10 gives 1080-60-20 = 1000, so the first centre is at
                // padding + 500 + 10 = 510 and the next at 540.
                int centrePoint = UserSession.getScreenSize()[0] - cellCount * cellSize * 2 - (cellCount - 1) * spacing;
                if (centrePoint < 0) {//指示器总宽度超出屏幕宽度时从左侧排列
                    left = getPaddingLeft() + (2 * i + 1) * cellSize + (i + 1) * spacing;
                } else {
                    left = getPaddingLeft() + centrePoint / 2 + (2 * i + 1) * cellSize + (i) * spacing;
                }
                // Circles are centred vertically in the view.
                canvas.drawCircle(left, getHeight() / 2, cellSize, paint);
            } else if (style == 1) {//rect style
                left = getPaddingLeft() + i * cellSize * 2 + i * spacing;
                Rect rect = new Rect();
                rect.left = left;
                rect.right = left + cellSize * 2;
                // Squares and lines are drawn from the top padding rather than centred.
                rect.top = getPaddingTop();
                rect.bottom = getPaddingTop() + cellSize * 2;
                canvas.drawRect(rect, paint);
            } else if (style == 2) {//line style
                left = getPaddingLeft() + i * cellSize + i * spacing;
                canvas.drawLine(left, getPaddingTop(), left + cellSize, getPaddingTop(), paint);
            }
        }
    }


}
