/*
 * Collects the new phone number, reformatting the input as groups of 3-4-4 digits while the user
 * types and enabling the confirm button only once the text is 13 characters long. On confirm it
 * strips the spaces, and if the same number was sent less than 60 s ago according to the
 * activity's lastSendTime, it goes straight to the code screen. Otherwise it asks UserCenterModel
 * for a code and waits for onCodeSent. onCodeSent records the send time on the activity and then
 * navigates through activityListener. The activity assigns activityListener after adding this
 * fragment.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.mmuu.travel.client.R;

import compat.ColorCompat;

import navigator.PhoneChangeNavigator;

import usercenter.UserCenterModel;
import usercenter.UserCenterPresenter;
import usercenter.UserCenterView;

import app.navigation.AndroidUtils;
import app.navigation.ResourceUtils;

public class InputNewPhoneFragment extends BaseFragment implements UserCenterView {
    public UserCenterModel userCenterModel;
    public EditText phoneEditText;
    public TextView confirmButton;
    public PhoneChangeNavigator activityListener;
    public String formattedPhone;
    public String lastSentPhone;

    @Override
    public final void attachPresenter(BasePresenter presenter) {
        this.presenter = (UserCenterPresenter) presenter;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_change_phone;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The model gets this fragment as the view it reports to, so a successful send comes back
        // through onCodeSent.
        userCenterModel = new UserCenterModel(getActivity(), this);
        phoneEditText = rootView.findViewById(R.id.phoneEditText);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        debounceClick(1, confirmButton);
        // The button stays disabled until the watcher below sees a complete 13-character entry.
        confirmButton.setEnabled(false);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s == null || s.length() == 0)
                        return;
                    // Formats the number as "xxx xxxx xxxx"
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces are dropped except at indexes 3 and 8, and a space is inserted
                        // before the 4th and 9th kept characters. For example, "13812345678"
                        // builds "138 1", then "138 1234 5", and ends as "138 1234 5678".
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, " ");
                            }
                        }
                    }
                    // setText fires this listener again with the formatted text. That second pass
                    // equals its own formatting, so it skips this branch and reaches the length
                    // check, which stops the recursion. The cursor is moved to the end.
                    if (!TextUtils.isEmpty(sb.toString().trim()) && !sb.toString().equals(s.toString())) {
                        phoneEditText.setText(sb.toString());
                        phoneEditText.setSelection(sb.length());
                        return;
                    }
                    // 13 characters means 11 digits plus the two inserted spaces.
                    if (s.toString().length() == 13) {
                        confirmButton.setBackgroundResource(R.drawable.a_round_button_selector);
                        confirmButton.setTextColor(ColorCompat.getColor(getActivity(), R.color.a_button_normal_text_color));
                        confirmButton.setEnabled(true);
                    } else {
                        confirmButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                        confirmButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
                        confirmButton.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final void onViewInit(View view) {
        if (view == confirmButton) {
            formattedPhone = AndroidUtils.stripWhitespace(phoneEditText.getText().toString());
            long now = System.currentTimeMillis();
            // The time left in the 60 s window. For example, a send made 20 s ago leaves 40000,
            // and a zero lastSendTime gives a large negative value.
            long remainingMillis = ((ChangePhoneActivity) getActivity()).lastSendTime + 60000L - now;
            // The same number inside the window reuses the earlier code instead of sending again.
            if (!TextUtils.isEmpty(lastSentPhone) && TextUtils.equals(formattedPhone, lastSentPhone) && remainingMillis > 0) {
                if (activityListener != null)
                    activityListener.showVerificationCode(lastSentPhone);
            } else {
                // The number is stored before the request so that onCodeSent navigates with the
                // number that was actually sent.
                lastSentPhone = formattedPhone;
                userCenterModel.sendVerificationCode(1, lastSentPhone);
            }
        }
    }

    @Override
    public final void openIdentifyVerification() {

    }

    @Override
    public final void onRequestEnd() {

    }

    @Override
    public final void onCodeSent() {
        // The send time is kept on the activity so the code-entry fragment can start its countdown
        // from the time remaining.
        long now = System.currentTimeMillis();
        ((ChangePhoneActivity) getActivity()).lastSendTime = now;
        if (activityListener != null)
            activityListener.showVerificationCode(lastSentPhone);
    }

    @Override
    public final void onStatusChanged(int status) {

    }
}
