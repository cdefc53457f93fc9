/*
 * Four-slot code entry: a single EditText collects the input, and a TextWatcher copies each
 * character into one of four TextViews, one slot per character. A CountDownTimer toggles the
 * cursor of the first empty slot every 500 ms, so it relies on the cursor list and the input
 * length staying in step. When the input reaches four characters and a finish listener is set, the
 * keyboard is hidden and the trimmed code is passed on. release clears the input and slots and
 * stops the timer.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.DialogUtil2;
import com.dalribex.mebikeapp.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 验证码输入器
 */
public class VerificationCodeView extends FrameLayout {

    private LinearLayout codeBar;
    /**
     * codeViews and cursorViews hold the four slots in the same order, so index i in each list is
     * the same slot.
     */
    private ArrayList<TextView> codeViews;
    private ArrayList<View> cursorViews;
    private TextView codeOne;
    private View cursorOne, lineOne;
    private TextView codeTwo;
    private View cursorTwo, lineTwo;
    private TextView codeThree;
    private View cursorThree, lineThree;
    private TextView codeFour;
    private View cursorFour, lineFour;
    private EditText codeInput;

    /**
     * Created on the first startCursorBlink and reused; it runs until release cancels it and sets
     * it to null.
     */
    private CountDownTimer cursorTimer;
    private OnVerCodeFinishListener finishListener;

    public VerificationCodeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = ResourceUtil.getInflater(getContext()).inflate(R.layout.layout_vertification_code_view, this);
        codeBar = view.findViewById(R.id.llBarVCV);
        codeOne = view.findViewById(R.id.tvVercodeOne);
        cursorOne = view.findViewById(R.id.vCursorOneVCV);
        lineOne = view.findViewById(R.id.vLineOneVerCV);
        codeTwo = view.findViewById(R.id.tvVercodeTwo);
        cursorTwo = view.findViewById(R.id.vCursorTwoVCV);
        lineTwo = view.findViewById(R.id.vLineTwoVerCV);
        codeThree = view.findViewById(R.id.tvVercodeThree);
        cursorThree = view.findViewById(R.id.vCursorThreeVCV);
        lineThree = view.findViewById(R.id.vLineThreeVerCV);
        codeFour = view.findViewById(R.id.tvVercodeFour);
        cursorFour = view.findViewById(R.id.vCursorFourVCV);
        lineFour = view.findViewById(R.id.vLineFourVerCV);
        codeInput = view.findViewById(R.id.etVerCodeInput);

        //默认获取焦点
        codeInput.requestFocus();

        if (codeViews == null) {
            codeViews = new ArrayList<>();
        }
        if (cursorViews == null) {
            cursorViews = new ArrayList<>();
        }
        cursorViews.clear();
        cursorViews.add(cursorOne);
        cursorViews.add(cursorTwo);
        cursorViews.add(cursorThree);
        cursorViews.add(cursorFour);
        codeViews.clear();
        codeViews.add(codeOne);
        codeViews.add(codeTwo);
        codeViews.add(codeThree);
        codeViews.add(codeFour);
        startCursorBlink();

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change first blanks all four slots and hides every cursor, then refills
                // from the current text, so deletions clear the slots they leave behind.
                for (int i = 0; i < 4; i++) {
                    codeViews.get(i).setText("");
                    cursorViews.get(i).setVisibility(GONE);
                }
                String trim = s.toString().trim();
                // Character i of the trimmed text lands in slot i; e.g. "27" fills slots one and
                // two and leaves three and four empty, with the cursor blinking in slot three.
                for (int i = 0; i < trim.length(); i++) {
                    codeViews.get(i).setText("" + trim.charAt(i));
                }
                if (s.length() >= 4) {
                    if (finishListener != null) {
                        ResourceUtil.hideKeyboard(codeInput);
                        finishListener.verCodeFinish(trim);
                    }
                }
            }
        });

        // Runs after the watcher is attached, so the initial empty text passes through it and all
        // slots start blank with their cursors hidden.
        codeInput.setText("");
    }

    private void startCursorBlink() {
        if (cursorTimer == null) {
            // Integer.MAX_VALUE ms (about 24.8 days) keeps the countdown running for the life of
            // the view; the blinking is done by the tick every 500 ms.
            cursorTimer = new CountDownTimer(Integer.MAX_VALUE, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int length = codeInput.getText().toString().length();
                    // The blinking cursor is the one at the current input length: with 2
                    // characters typed slot three blinks, and at 4 no slot does.
                    if (length < cursorViews.size()) {
                        // isShown is also false when an ancestor is hidden, in which case the
                        // cursor is set visible.
                        cursorViews.get(length).setVisibility(cursorViews.get(length).isShown() ? GONE : VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                }
            };
        }
        // Cancelling before start restarts the countdown from the beginning instead of running two
        // tick sequences.
        cursorTimer.cancel();
        cursorTimer.start();
    }

    public void release() {
        clearCodes();
        if (cursorTimer != null) {
            cursorTimer.cancel();
            cursorTimer = null;
        }
    }

    private void clearCodes() {
        // clearInput goes through the watcher, which already blanks the slots; the loop below
        // repeats that only when both lists hold exactly four views.
        clearInput();
        if (CollectionUtils.isEmpty(codeViews) || codeViews.size() != 4
            || CollectionUtils.isEmpty(cursorViews) || cursorViews.size() != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            codeViews.get(i).setText("");
            cursorViews.get(i).setVisibility(GONE);
        }
    }

    public void clearInput() {
        codeInput.setText("");
    }

    public EditText getEtFocus() {
        codeInput.requestFocus();
        ResourceUtil.showKeyboard(getContext(), codeInput);
        return codeInput;
    }

    public void showKeyboard() {
        ResourceUtil.showKeyboard(getContext(), codeInput);
    }

    public String getVerCode() {
        String trim = codeInput.getText().toString().trim();
        return DialogUtil2.format(trim);
    }

    public void setOnVerCodeFinishListener(OnVerCodeFinishListener codeFinishListener) {
        finishListener = codeFinishListener;
    }


    public interface OnVerCodeFinishListener {
        void verCodeFinish(String verCode);
    }

}
