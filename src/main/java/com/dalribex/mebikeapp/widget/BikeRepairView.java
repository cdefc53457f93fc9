/*
 * Builds a bike repair picker: seven labelled TextViews placed around a central bike view, each
 * joined to a spot on the bike by a two-segment leader line ending in a small ring, except the
 * "other" label, which has no line. The constructors create the labels, paints and click handlers.
 * onFinishInflate finds the central child and reads its margins, onSizeChanged caches the sizes,
 * onLayout pins the labels to the left and right edges, and onDraw uses those cached sizes to draw
 * the lines. A click on any label clears every highlight, highlights that label and its line,
 * redraws, and calls the listener registered for it.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;

/**
 * Must be inflated from XML with a FrameLayout.LayoutParams child whose id is center, because
 * onFinishInflate looks it up and onSizeChanged and onDraw read its size; built only in code,
 * centerView stays null.
 */
public class BikeRepairView extends FrameLayout {

    /**
     * Label order on screen: handlebar, brake and wire run top, middle and bottom on the left; qr,
     * seat, other and stand run top to bottom on the right.
     */
    private TextView handlebarView;//车把显示器
    private TextView brakeView;//刹车
    private TextView wireView;//电线
    private TextView qrView;//二维码
    private TextView seatView;//车座
    private TextView otherView;//其他
    private TextView standView;//支架
    /**
     * Found in onFinishInflate, not created here; its measured size and top margin give the frame
     * for every anchor point in onDraw.
     */
    private View centerView;//中间的小车

    private Context context;

    /**
     * One paint per leader line, so a selected line can be recoloured alone; the "other" label has
     * no paint because it has no line.
     */
    private Paint handlebarPaint = new Paint();
    private Paint brakePaint = new Paint();
    private Paint wirePaint = new Paint();
    private Paint qrPaint = new Paint();
    private Paint seatPaint = new Paint();
    private Paint standPaint = new Paint();

    /**
     * Top margin of the central view inside this layout, used in onDraw as the y origin of every
     * anchor dot.
     */
    private int centerTopMargin;//中间小车的上边距
    private int centerBottomMargin;//中间小车的下边距
    /**
     * Cached in onSizeChanged, which runs before onLayout in the same pass, so onLayout and onDraw
     * can read them; both are zero until the first size change.
     */
    private int viewHeight;//控件的高度
    private int viewWidth;//控件的宽度

    /**
     * Measured size of the central view; every anchor x and y in onDraw is a fixed fraction of
     * these.
     */
    private int centerHeight;//中间小车的高
    private int centerWidth;//中间小车的宽

    /**
     * Raw pixels, not dp, so the dot looks smaller on dense screens; with the STROKE style it is
     * drawn as a ring.
     */
    private int dotRadius = 4;//各个接触点的半径

    /**
     * Each constructor stores the context and calls initViews, so the seven labels exist before
     * any XML children are added and sit at child indices 0 to 6.
     */
    public BikeRepairView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BikeRepairView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BikeRepairView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Creates and adds the seven labels, sets up the six line paints, and wires one click handler
     * per label; it runs once, from a constructor.
     */
    private void initViews() {
        // A ViewGroup without a background skips onDraw, which draws the leader lines and dots.
        setWillNotDraw(false);
        // This single LayoutParams object is shared by all seven labels, so mutating it on one
        // label changes all of them.
        ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //车把显示器
        handlebarView = new TextView(context);
        handlebarView.setBackgroundResource(R.drawable.selected_common);
        handlebarView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        handlebarView.setLayoutParams(layoutParams);
        handlebarView.setText(" 车把显示器 ");
        handlebarView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        addView(handlebarView);

        //刹车
        brakeView = new TextView(context);
        brakeView.setLayoutParams(layoutParams);
        brakeView.setText("  刹车  ");
        brakeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        brakeView.setBackgroundResource(R.drawable.selected_common);
        brakeView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(brakeView);

        //电线
        wireView = new TextView(context);
        wireView.setLayoutParams(layoutParams);
        wireView.setText("  电线  ");
        wireView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        wireView.setBackgroundResource(R.drawable.selected_common);
        wireView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(wireView);

        //二维码
        qrView = new TextView(context);
        qrView.setLayoutParams(layoutParams);
        qrView.setText(" 二维码 ");
        qrView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        qrView.setBackgroundResource(R.drawable.selected_common);
        qrView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(qrView);

        //车座
        seatView = new TextView(context);
        seatView.setLayoutParams(layoutParams);
        seatView.setText("  车座  ");
        seatView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        seatView.setBackgroundResource(R.drawable.selected_common);
        seatView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(seatView);

        //其他
        otherView = new TextView(context);
        otherView.setLayoutParams(layoutParams);
        otherView.setText("  其他  ");
        otherView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        otherView.setBackgroundResource(R.drawable.selected_common);
        otherView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(otherView);

        //支架
        standView = new TextView(context);
        standView.setLayoutParams(layoutParams);
        standView.setText("  支架  ");
        standView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        standView.setBackgroundResource(R.drawable.selected_common);
        standView.setPadding((int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding),
                (int) this.getResources().getDimension(R.dimen.text_padding));
        addView(standView);

        //画笔的初始化
        handlebarPaint.setStrokeWidth(3);
        // Stroke style with width 3 px for the leader lines; drawCircle with these paints outlines
        // the dot rather than filling it.
        handlebarPaint.setStyle(Paint.Style.STROKE);

        brakePaint.setStrokeWidth(3);
        brakePaint.setStyle(Paint.Style.STROKE);

        wirePaint.setStrokeWidth(3);
        wirePaint.setStyle(Paint.Style.STROKE);

        qrPaint.setStrokeWidth(3);
        qrPaint.setStyle(Paint.Style.STROKE);

        seatPaint.setStrokeWidth(3);
        seatPaint.setStyle(Paint.Style.STROKE);

        standPaint.setStrokeWidth(3);
        standPaint.setStyle(Paint.Style.STROKE);

        // Every line starts in the unselected colour; resetSelection restores this same colour, so
        // keep both places in step if it changes.
        handlebarPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        brakePaint.setColor(this.getResources().getColor(R.color.text_third_color));
        wirePaint.setColor(this.getResources().getColor(R.color.text_third_color));
        qrPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        seatPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        standPaint.setColor(this.getResources().getColor(R.color.text_third_color));


        handlebarPaint.setAntiAlias(true);//抗锯齿
        brakePaint.setAntiAlias(true);//抗锯齿
        wirePaint.setAntiAlias(true);//抗锯齿
        qrPaint.setAntiAlias(true);//抗锯齿
        seatPaint.setAntiAlias(true);//抗锯齿
        standPaint.setAntiAlias(true);//抗锯齿

        //车把
        handlebarView.setOnClickListener(new OnClickListener() {
            // The seven click handlers share one pattern: clear all highlights, highlight this
            // label and its line, redraw, then notify the listener if one is set.
            @Override
            public void onClick(View view) {
                // Must come before the recolour below; otherwise the previously selected line and
                // label keep their highlight and two would show at once.
                resetSelection();
                handlebarPaint.setColor(getResources().getColor(R.color.main_color));
                handlebarView.setBackgroundResource(R.drawable.selected_checked);
                // The paint colour only takes effect in onDraw, so without invalidate the line
                // would not change colour until some other redraw.
                invalidate();
                //点击后的事件
                if (handlebarListener != null) {
                    handlebarListener.onSelect();
                }
            }
        });

        //刹车
        brakeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                brakePaint.setColor(getResources().getColor(R.color.main_color));
                brakeView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (brakeListener != null) {
                    brakeListener.onSelect();
                }
            }
        });

        //电线
        wireView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                wirePaint.setColor(getResources().getColor(R.color.main_color));
                wireView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (wireListener != null) {
                    wireListener.onSelect();
                }
            }
        });

        //二维码
        qrView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                qrPaint.setColor(getResources().getColor(R.color.main_color));
                qrView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (qrListener != null) {
                    qrListener.onSelect();
                }
            }
        });

        //车座
        seatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                seatPaint.setColor(getResources().getColor(R.color.main_color));
                seatView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (seatListener != null) {
                    seatListener.onSelect();
                }
            }
        });

        //其他
        otherView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                // No paint is set here because this label has no leader line; only its background
                // changes.
                otherView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (otherListener != null) {
                    otherListener.onSelect();
                }
            }
        });

        //支架
        standView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelection();
                standPaint.setColor(getResources().getColor(R.color.main_color));
                standView.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                //点击后的事件
                if (standListener != null) {
                    standListener.onSelect();
                }
            }
        });
    }

    //重置所有控件的颜色
    private void resetSelection() {
        // Returns all six line paints, all seven text colours and all seven backgrounds to the
        // unselected state; it does not invalidate, so the caller must.
        brakePaint.setColor(this.getResources().getColor(R.color.text_third_color));
        wirePaint.setColor(this.getResources().getColor(R.color.text_third_color));
        qrPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        seatPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        standPaint.setColor(this.getResources().getColor(R.color.text_third_color));
        handlebarPaint.setColor(this.getResources().getColor(R.color.text_third_color));

        handlebarView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        brakeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        wireView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        qrView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        seatView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        otherView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
        standView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));

        handlebarView.setBackgroundResource(R.drawable.selected_common);
        brakeView.setBackgroundResource(R.drawable.selected_common);
        wireView.setBackgroundResource(R.drawable.selected_common);
        qrView.setBackgroundResource(R.drawable.selected_common);
        seatView.setBackgroundResource(R.drawable.selected_common);
        otherView.setBackgroundResource(R.drawable.selected_common);
        standView.setBackgroundResource(R.drawable.selected_common);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Labels are measured like any FrameLayout child at their wrap_content size; their final
        // positions are set in onLayout, not here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn here, before dispatchDraw draws the children, so any part of a line
        // under a label or the central view is covered by it.
        super.onDraw(canvas);

        int handleLineX;
        int handleLineY;
        int handleLineOffset;//连接线的x轴偏移量
        int handleLineLength;//连接线的长度

        //车把显示器
        handleLineX = (int) ((viewWidth - centerWidth) / 2 + centerWidth / 2.34f);
        // Anchor x is the central view's left edge, assumed horizontally centred at (viewWidth -
        // centerWidth) / 2, plus a fixed fraction of its width. Example: viewWidth 1000,
        // centerWidth 600, centerHeight 400, centerTopMargin 50 gives x = 200 + 256.4 = 456, y =
        // 80, dot at (456, 130), knee x = 200 + 214.3 = 414.
        handleLineY = (int) (centerHeight / 4.95);
        handleLineOffset = (int) ((viewWidth - centerWidth) / 2 + centerWidth / 2.8f);
        handleLineLength = centerHeight;
        // drawLines reads the array as point pairs, so eight values make two segments that share
        // the knee point: a horizontal run from the label's right edge at its mid height to the
        // knee, then a slant to the dot.
        canvas.drawLines(new float[]{(handlebarView.getWidth() + getPaddingLeft()), (handlebarView.getHeight() / 2 + getPaddingTop()),
                handleLineOffset, (handlebarView.getHeight() / 2 + getPaddingTop()), handleLineOffset, (handlebarView.getHeight() / 2 + getPaddingTop()),
                handleLineX, centerTopMargin + handleLineY}, handlebarPaint);
        // The dot uses the same coordinates as the line's end, so changing handleLineX or
        // handleLineY moves both together.
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, handlebarPaint);


        //刹车
        handleLineX = (int) ((viewWidth - centerWidth) / 2 + centerWidth / 2.542f);
        // Here handleLineLength equals handleLineY, so the knee sits at the dot's height: the
        // first segment slants from the label's middle and the second runs level. With the numbers
        // above, the knee is (400, 148) and the dot (436, 148).
        handleLineY = (int) (centerHeight / 4.057);
        handleLineOffset = (int) ((viewWidth - centerWidth) / 2 + centerWidth / 2.988f);
        handleLineLength = (int) (centerHeight / 4.057);
        // The start y is half the view height plus top padding, while onLayout centres the brake
        // label on viewHeight / 2 without padding.
        canvas.drawLines(new float[]{(brakeView.getWidth() + getPaddingLeft()), (viewHeight / 2 + getPaddingTop()),
                handleLineOffset, centerTopMargin + handleLineLength, handleLineOffset, centerTopMargin + handleLineLength,
                handleLineX, centerTopMargin + handleLineY}, brakePaint);
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, brakePaint);

        //电线
        handleLineX = (int) ((viewWidth - centerWidth) / 2 + centerWidth / 3.333f);
        // Same knee scheme as the brake: handleLineLength equals handleLineY, so the last segment
        // is horizontal and ends about halfway down the central view.
        handleLineY = (int) (centerHeight / 1.9103);
        handleLineOffset = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 3.807);
        handleLineLength = (int) (centerHeight / 1.9103);
        // Starts at the right edge of the wire label, at its vertical middle measured up from the
        // bottom padding, matching where onLayout places it.
        canvas.drawLines(new float[]{(wireView.getWidth() + getPaddingLeft()), (viewHeight - getPaddingBottom() - wireView.getHeight() / 2),
                handleLineOffset, centerTopMargin + handleLineLength, handleLineOffset, centerTopMargin + handleLineLength,
                handleLineX, centerTopMargin + handleLineY}, wirePaint);
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, wirePaint);

        //二维码
        handleLineX = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 2.2058);
        // Same anchor formula as the handlebar, mirrored to the right; its knee lies to the right
        // of the dot.
        handleLineY = (int) (centerHeight / 3.1791);
        handleLineOffset = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 1.6816);
        handleLineLength = centerHeight;
        // Starts at the qr label's left edge, since it is pinned to the right side, at its mid
        // height.
        canvas.drawLines(new float[]{(viewWidth - qrView.getWidth() - getPaddingRight()), (qrView.getHeight() / 2 + getPaddingTop()),
                handleLineOffset, (qrView.getHeight() / 2 + getPaddingTop()), handleLineOffset, (qrView.getHeight() / 2 + getPaddingTop()),
                handleLineX, centerTopMargin + handleLineY}, qrPaint);
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, qrPaint);

        //车座
        handleLineX = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 1.5);
        // Dot sits at centerHeight / 2.55 below the top margin, with the knee slightly to its
        // right.
        handleLineY = (int) (centerHeight / 2.55);
        handleLineOffset = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 1.4506);
        handleLineLength = centerHeight;
        // The start y repeats onLayout's seat formula: gap + 2h - h/2 is the seat label's vertical
        // middle, with h the seat height and gap (viewHeight - 4h) / 3. Change the two together.
        canvas.drawLines(new float[]{(viewWidth - seatView.getWidth() - getPaddingRight()), (viewHeight - seatView.getHeight() * 4) / 3 + seatView.getHeight() * 2 - seatView.getHeight() / 2,
                handleLineOffset, (viewHeight - seatView.getHeight() * 4) / 3 + seatView.getHeight() * 2 - seatView.getHeight() / 2, handleLineOffset, (viewHeight - seatView.getHeight() * 4) / 3 + seatView.getHeight() * 2 - seatView.getHeight() / 2,
                handleLineX, centerTopMargin + handleLineY}, seatPaint);
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, seatPaint);

        //支架
        handleLineX = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 1.43678);
        // Anchor is lowest of all, at about 82 percent of the central view's height.
        handleLineY = (int) (centerHeight / 1.2241);
        handleLineOffset = (int) ((double) ((viewWidth - centerWidth) / 2) + (double) centerWidth / 1.3736);
        handleLineLength = centerHeight;
        // Starts at the stand label's left edge at its mid height, counted up from the bottom
        // padding as in onLayout.
        canvas.drawLines(new float[]{(viewWidth - standView.getWidth() - getPaddingRight()), (viewHeight - getPaddingBottom() - standView.getHeight() / 2),
                handleLineOffset, (viewHeight - getPaddingBottom() - standView.getHeight() / 2), handleLineOffset, (viewHeight - getPaddingBottom() - standView.getHeight() / 2),
                handleLineX, centerTopMargin + handleLineY}, standPaint);
        canvas.drawCircle(handleLineX, centerTopMargin + handleLineY, dotRadius, standPaint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays every child out at its measured size first, so getWidth and getHeight below
        // already hold those sizes; it also places the central view by its own gravity and
        // margins, which is not overridden.
        super.onLayout(changed, left, top, right, bottom);
        /*
         * handlebar 车把
         * brake 刹车
         * wire 电线
         * qr 二维码
         * seat 车座
         * other 其他
         * stand 支架
         * */
        handlebarView.layout(getPaddingLeft(), getPaddingTop(), handlebarView.getWidth() + getPaddingLeft(), handlebarView.getHeight()
                + getPaddingTop());
        // Centred on viewHeight / 2 using the measured height; top padding is not added here.
        brakeView.layout(getPaddingLeft(), viewHeight / 2 - (brakeView.getMeasuredHeight() / 2),
                brakeView.getWidth() + getPaddingLeft(), viewHeight / 2 + (brakeView.getMeasuredHeight() / 2));
        // Pinned to the bottom-left corner inside the padding.
        wireView.layout(getPaddingLeft(), (viewHeight - getPaddingBottom()) - wireView.getHeight(),
                (wireView.getWidth() + getPaddingLeft()), (viewHeight - getPaddingBottom()));
        // Pinned to the top-right corner inside the padding.
        qrView.layout(viewWidth - getPaddingRight() - qrView.getMeasuredWidth(), getPaddingTop(),
                viewWidth - getPaddingRight(), getPaddingTop() + qrView.getMeasuredHeight());
        // The four right-hand labels share the height left after them, viewHeight - 4h, as three
        // equal gaps. Example: viewHeight 400, h 40 gives gap 80, so qr 0–40, seat 120–160, other
        // 240–280, stand 360–400 with no padding. Padding is ignored for seat and other.
        seatView.layout(viewWidth - getPaddingRight() - seatView.getMeasuredWidth(), (viewHeight - seatView.getHeight() * 4) / 3 + seatView.getHeight(),
                viewWidth - getPaddingRight(), (viewHeight - seatView.getHeight() * 4) / 3 + seatView.getHeight() * 2);
        // Integer division happens before the multiply by 2, so the gap above this label can be
        // one pixel shorter than twice a single gap.
        otherView.layout(viewWidth - getPaddingRight() - otherView.getMeasuredWidth(), (viewHeight - otherView.getHeight() * 4) / 3 * 2 + otherView.getHeight() * 2,
                viewWidth - getPaddingRight(), (viewHeight - otherView.getHeight() * 4) / 3 * 2 + otherView.getHeight() * 3);
        // Pinned to the bottom-right corner inside the padding, closing the column started by the
        // qr label.
        standView.layout(viewWidth - getPaddingRight() - standView.getMeasuredWidth(), (viewHeight - getPaddingBottom()) - standView.getHeight(),
                viewWidth - getPaddingRight(), (viewHeight - getPaddingBottom()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after XML inflation, once the XML children exist.
        centerView = findViewById(R.id.center);
        // The cast requires the central child's params to be FrameLayout.LayoutParams, which holds
        // when it is declared directly inside this layout in XML.
        LayoutParams layoutParams = (LayoutParams) centerView.getLayoutParams();
        centerTopMargin = layoutParams.topMargin;
        centerBottomMargin = layoutParams.bottomMargin;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs in layout before onLayout, so the sizes it caches are ready for both onLayout and
        // the next onDraw.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        centerHeight = centerView.getMeasuredHeight();
        centerWidth = centerView.getMeasuredWidth();
    }

    /**
     * Each label has its own single-method callback type; all seven are called on the UI thread
     * from the click handler after the highlight is applied.
     */
    public interface HandlebarClickListener {
        void onSelect();
    }

    /**
     * At most one listener per label; a new call to the setter replaces it, and null silences it
     * without affecting the highlight.
     */
    private HandlebarClickListener handlebarListener;

    /**
     * Registers the handlebar label's callback; the other setters follow the same pattern for the
     * remaining labels in screen order.
     */
    public void setOnToubleOneClickListener(HandlebarClickListener listener) {
        handlebarListener = listener;
    }

    public interface BrakeClickListener {
        void onSelect();
    }

    private BrakeClickListener brakeListener;

    public void setOnToubleTwoClickListener(BrakeClickListener listener) {
        brakeListener = listener;
    }

    public interface WireClickListener {
        void onSelect();
    }

    private WireClickListener wireListener;

    public void setOnToubleThreeClickListener(WireClickListener listener) {
        wireListener = listener;
    }

    public interface QrCodeClickListener {
        void onSelect();
    }

    private QrCodeClickListener qrListener;

    public void setOnToubleFourClickListener(QrCodeClickListener listener) {
        qrListener = listener;
    }

    public interface SeatClickListener {
        void onSelect();
    }

    private SeatClickListener seatListener;

    public void setOnToubleFiveClickListener(SeatClickListener listener) {
        seatListener = listener;
    }

    public interface OtherClickListener {
        void onSelect();
    }

    private OtherClickListener otherListener;

    public void setOnToubleSixClickListener(OtherClickListener listener) {
        otherListener = listener;
    }

    public interface StandClickListener {
        void onSelect();
    }

    private StandClickListener standListener;

    public void setOnToubleSevenClickListener(StandClickListener listener) {
        standListener = listener;
    }

}
