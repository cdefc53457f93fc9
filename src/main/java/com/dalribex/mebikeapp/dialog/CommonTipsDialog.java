/*
 * Builds and shows a tips dialog fragment with an optional title, content text, confirm button,
 * cancel button and icon. showTips passes the values through the fragment arguments Bundle.
 * initViews reads them back and hides each view whose value is absent. It may then overwrite the
 * whole layout with a fixed preset chosen by the "status" argument. Button clicks dismiss the
 * dialog and report to the DialogActionListener. A system cancel also reports onCancel, and
 * allowBackPress decides whether back closes it.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import listener.DialogActionListener;
import screen.ScreenUtils;
import app.navigation.DensityUtils;

public class CommonTipsDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    public String title;
    public String content;
    public String confirmContent;
    public String cancelContent;
    public ImageView tipIconView;
    public TextView titleView, contentView;
    public TextView confirmButton, cancelButton;
    public int tipsIcon, status;
    /**
     * initViews overwrites this with the "cancleable" argument. Bundle.getBoolean returns false
     * for a missing key, so the true default only lasts until the views are set up.
     */
    public boolean cancelable = true;//默认是可以点返回键取消

    /**
     * May stay null. Every use below checks for null first.
     */
    public DialogActionListener listener;

    /**
     * 显示一个选项的dialog
     *
     * @param activity
     * @param manager
     * @param title     dialog顶部标题
     * @param content   dialog提示内容
     * @param confirm   确定按钮的提示内容
     * @param cancel    取消按钮的提示内容
     * @param tipIcon   dialog里面的图标
     * @param cancelable true-表示可以点返回键取消dialog false-在dialog显示期间不可点返回键取消
     */
    public static CommonTipsDialog showTips(Activity activity, FragmentManager manager,
                                            String title, String content, String confirm, String cancel,
                                            int tipIcon, boolean cancelable, DialogActionListener listener) {
        // Nothing is shown and null is returned when the activity is null or finishing, or the
        // manager is null. Callers must handle a null result.
        if (activity == null || activity.isFinishing() || manager == null) {
            return null;
        }
        CommonTipsDialog dailog = new CommonTipsDialog();
        Bundle args = new Bundle();
        // Only non-empty strings become arguments. A null or empty value leaves the key out, and
        // initViews then hides the matching view.
        if (!TextUtils.isEmpty(title)) {
            args.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            args.putString("content", content);
        }
        if (!TextUtils.isEmpty(confirm)) {
            args.putString("confirmContent", confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            args.putString("cancelContent", cancel);
        }
        // This key spelling must match the one read in initViews, or the value falls back to
        // false.
        args.putBoolean("cancleable", cancelable);
        // A negative icon is not stored, so initViews gets its default of -1 and hides the icon.
        // For example, passing -1 gives a dialog with no icon.
        if (tipIcon >= 0) {
            args.putInt("tipsIcon", tipIcon);
        }
        dailog.setArguments(args);
        // The listener is assigned after show(). DialogFragment.show commits its transaction
        // without running it at once, so the views and their clicks come later and see this
        // listener.
        dailog.show(manager, "tipsDialog");
        if (null != listener) {
            dailog.listener = listener;
        }
        return dailog;
    }

    @Override
    public final void initViews() {
        title = bundle.getString("title");
        content = bundle.getString("content");
        confirmContent = bundle.getString("confirmContent");
        cancelContent = bundle.getString("cancelContent");
        // -1 marks "no icon" and matches the check further down.
        tipsIcon = bundle.getInt("tipsIcon", -1);
        cancelable = bundle.getBoolean("cancleable");//默认可以点回退键取消，当前可以控制这个是否生效
        // showTips never puts "status". When the key is absent, getInt gives 0, which matches none
        // of the presets, so the argument-driven layout stays as set.
        status = bundle.getInt("status");

        tipIconView = rootView.findViewById(R.id.tipIconImageView);
        titleView = rootView.findViewById(R.id.titleTextView);
        contentView = rootView.findViewById(R.id.contentTextView);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        cancelButton = rootView.findViewById(R.id.cancelButton);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }
        if (TextUtils.isEmpty(confirmContent)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(confirmContent);
        }
        if (TextUtils.isEmpty(cancelContent)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelContent);
        }
        if (tipsIcon == -1) {
            tipIconView.setVisibility(View.GONE);
        } else {
            tipIconView.setImageResource(tipsIcon);
        }
        // Both buttons share this one listener, and onClick tells them apart by reference.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Each preset below sets the visibility and fixed text of the views it uses. It overrides
        // what the arguments set above.
        if (status == 11) {//去认证
            tipIconView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            confirmButton.setText("去认证");
            titleView.setText("请实名认证");
            contentView.setText("为防止恶意篡改，请去实名认证");

        } else if (status == 1) {//申请成功的页面
            tipIconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            tipIconView.setImageResource(R.drawable.icon_tips_succeed);
            titleView.setText("申请成功");
            confirmButton.setVisibility(View.VISIBLE);
            //使用SpannableString类分别设置
            SpannableString spannable = new SpannableString("您的押金会在1~3个工作日转至\n您支付宝账户，请注意查收");
            // Colors characters 6 through 12 (end index 13 is exclusive), the "1~3个工作日" part, in
            // #FF2A00.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A00")), 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannable);
            confirmButton.setText("我知道了");
            cancelButton.setVisibility(View.GONE);

        } else if (status == 2) {//提现失败的页面
            tipIconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            tipIconView.setImageResource(R.drawable.icon_dis_certificate);
            titleView.setText("提现失败");
            // This preset alone takes its text from the "content" argument. A null content leaves
            // the text empty, because the earlier branch hid the view and this line shows it
            // again.
            contentView.setText(content);
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
        } else if (status == 13) {//身份认证失败 的页面
            tipIconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            tipIconView.setImageResource(R.drawable.icon_dis_certificate);
            titleView.setText("验证失败");
            contentView.setText("身份证号错误，请重新验证");
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
        } else if (status == 12) {//修改绑定的手机号码  验证成功  提示成功的页面
            tipIconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            tipIconView.setImageResource(R.drawable.icon_tips_succeed);
            titleView.setText("修改成功");
            contentView.setText("您的手机号已修改成功");
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
            // Only this preset calls setCancelable(false). The others leave back-press handling to
            // allowBackPress and the "cancleable" argument.
            setCancelable(false);//修改绑定的手机号码  验证成功  提示成功的页面:不可以进行返回页面操作
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_one_button;
    }

    @Override
    public final int getDialogWidth() {
        // Takes the first entry of ScreenUtils.getScreenSize() minus 40dp in pixels. For example,
        // if that entry is 1080 and 40dp converts to 120px, the width is 960.
        return ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(getActivity(), 40.0F);
    }

    @Override
    public final boolean allowBackPress() {
        return cancelable;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the listener runs, so the callback never sees it still
        // showing.
        if (view == confirmButton) {
            dismiss();
            if (null != listener) {
                listener.onConfirm();
            }
        } else if (view == cancelButton) {
            dismiss();
            if (null != listener) {
                listener.onCancel();
            }
        }
    }

    /**
     * This runs for a back press or outside-touch cancel, not for dismiss() from the buttons. A
     * cancel-button click therefore reports onCancel only once.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (null != listener) {
            listener.onCancel();
        }
    }
}
