/*
 * Bottom-sheet text-input dialog, prefilled from the "inviteCode" argument, that turns into a
 * 50-character email field when intentType is 2 and then also reads type and orderNo. It focuses
 * the field and posts a delayed task after 100 ms. The confirm image and the background layout get
 * click listeners that carry codes 6 and 7, and the caller sets listener to receive the entered
 * text.
 */
package com.dalribex.mebikeapp.feature.belletor.dialog;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.appointment.ui.main.MultiClickListener;
import com.dalribex.appointment.ui.order.DispatchClickListener;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import listener.DialogActionListener;
import app.tasks.DispatchTask;
import screen.ScreenUtils;

/**
 * 输入邀请码
 */
public class InputInviteCodeDialog extends BaseCompatDialogFragment {
    /**
     * type starts from this value and changes only when intentType is 2.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView confirmImage;
    public EditText inviteCodeEdit;
    public ConstraintLayout contentLayout;

    public DialogActionListener listener;
    public String inviteCode;
    public int intentType = 1;//2输入邮箱
    public String orderNo;
    public int type = DEFAULT_VALUE;

    @Override
    public final int getDialogStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    public final int getDialogWidth() {
        return ScreenUtils.getScreenSize()[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_input_invite_code;
    }

    @Override
    public final void initViews() {
        initParams();
        // With no arguments, intentType stays 1, type stays 0 and the field starts empty.
        if (bundle != null) {
            inviteCode = bundle.getString("inviteCode");
            intentType = bundle.getInt("intentType", 1);
            if (intentType == 2) {
                type = bundle.getInt("type");
                orderNo = bundle.getString("orderNo");
            }
        }
        inviteCodeEdit = rootView.findViewById(R.id.inviteCodeEditText);
        confirmImage = rootView.findViewById(R.id.confirmButton);
        contentLayout = rootView.findViewById(R.id.contentLayout);


        // A null or empty code leaves the field blank, and otherwise the cursor is placed after
        // the last character.
        if (!TextUtils.isEmpty(inviteCode)) {
            inviteCodeEdit.setText(inviteCode);
            inviteCodeEdit.setSelection(inviteCode.length());
        }

        // A view must be focusable in touch mode before requestFocus() can take focus while the
        // device is in touch mode.
        inviteCodeEdit.setFocusableInTouchMode(true);
        inviteCodeEdit.requestFocus();
        if (intentType == 2) {
            inviteCodeEdit.setHint("输入您的邮箱");
            inviteCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            inviteCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
        // The no-argument Handler uses the current thread's looper, so the task runs 100 ms later
        // on that same thread.
        new Handler().postDelayed(new DispatchTask(0, this), 100);

        confirmImage.setOnClickListener(new DispatchClickListener(6, this));
        contentLayout.setOnClickListener(new MultiClickListener(7, this));
    }
}
