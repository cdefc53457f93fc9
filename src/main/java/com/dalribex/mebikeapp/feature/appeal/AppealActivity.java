/*
 * Screen for filing an order appeal, in one of two modes chosen by intentType. Mode 0 loads a
 * reason list from the server, requires a reason to be picked, and posts the reason, advice text
 * and photo URLs to the order appeal endpoint. Mode 1 skips reasons, requires advice text, and
 * posts to the hailing appeal endpoint. initData ties this activity to an AppealPresenter and
 * AppealModel; the callbacks reach back through presenter.view to refill the reason list or open
 * AppealSucceedDialog. Upload state is read from the embedded BasePhotoFragment only at submit
 * time, and confirming the success dialog finishes the activity.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util.CommonUtils;
import app.net.ApiRequest;
import app.arouter.ARouterManager;
import app.navigation.ResourceUtils;
import app.navigation.SoftKeyboardAdjuster;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealParamsResponse;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 申诉
 */
@Route(path = "/app/appeal")
public class AppealActivity extends BaseActivity implements AppealView {

    /**
     * -1 means no reason is chosen. Otherwise it holds the reason id that AppealAdapter reports,
     * not a list position, and that id is sent as reasonId.
     */
    public int selectedReasonIndex = -1;
    public String reasonText;
    /**
     * Holds the trimmed advice text, refreshed after every edit. Starting at "" keeps the
     * TextUtils.isEmpty check and safeString working before any typing.
     */
    public String adviceText = "";
    public EditText adviceEditText;
    public TextView adviceNumTextView;
    public TextView okTextView;
    /**
     * This same list instance is handed to AppealAdapter, and AppealReasonCallback clears and
     * refills it in place. Replacing the field would disconnect the adapter from new data.
     */
    public final ArrayList<AppealReasonResponse.DataBean> reasons = new ArrayList<>(8);
    public AppealAdapter reasonAdapter;
    public BasePhotoFragment photoFragment;
    public RecyclerView reasonRecyclerView;
    public AppealParamsResponse.DataBean reasonParams;
    public AppealPresenter presenter;

    @Autowired
    public String orderNo;

    @Autowired
    public int intentType = 0; // 0 订单申诉 1 预约订单申诉

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_appeal;
    }

    @Override
    public final boolean isAdoptSelect() {
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Injection runs before anything reads intentType, so the mode checks below see the value
        // from the intent.
        ARouterManager.getInstance().inject(this);
        // 从传入参数中获取orderNo
        if (getIntent() != null) {
            // orderNo is read again directly with getStringExtra, which replaces the injected
            // value and gives null when the extra is absent.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // The presenter and model are wired by hand here. The callbacks later cast presenter.view
        // back to AppealActivity and use model.context for requests.
        AppealPresenter appealPresenter = new AppealPresenter(this);
        appealPresenter.view = this;
        AppealModel appealModel = new AppealModel(this);
        appealModel.context = this;
        appealPresenter.model = appealModel;
        presenter = appealPresenter;
        // Only order appeals (mode 0) fetch reasons up front. The request is registered on the
        // presenter through addRequest.
        if (intentType == 0) {
            AppealReasonCallback callback = new AppealReasonCallback(appealPresenter);
            appealPresenter.addRequest(ApiRequest.request(appealPresenter.model.context, "/bike/search/appeal/reason", null, true, callback, AppealReasonResponse.class));
        }
        presenter.setLoading(false);
        reasonRecyclerView = findViewById(R.id.reasonAppealRv);
        adviceEditText = findViewById(R.id.adviceAppealEt);
        adviceNumTextView = findViewById(R.id.adviceNumAppealTv);
        okTextView = findViewById(R.id.appealOkTv);
        if (intentType == 1) {
            adviceEditText.setHint("您的建议是我们前行的动力");
        }
        // Clicks on the submit view are delivered to setViewClick.
        debounceClick(1, okTextView);
        FragmentManager manager = getSupportFragmentManager();
        // A BasePhotoFragment already in the container, for example one restored by the
        // FragmentManager after recreation, is reused so that a second copy is not added.
        photoFragment = (BasePhotoFragment) manager.findFragmentById(R.id.fragment_container);
        if (photoFragment == null) {
            photoFragment = new BasePhotoFragment();
            CommonUtils.addFragment(getSupportFragmentManager(), photoFragment, R.id.fragment_container);
        }
        reasonAdapter = new AppealAdapter(this, reasons);
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this);
        reasonRecyclerView.setLayoutManager(manager2);
        reasonRecyclerView.setNestedScrollingEnabled(false);
        reasonRecyclerView.setAdapter(reasonAdapter);
        // The adapter passes the reason id as pos. The full rebind refreshes highlighting, and the
        // button style follows the new selection.
        reasonAdapter.listener = (pos, name) -> {
            selectedReasonIndex = pos;
            reasonText = name;
            reasonAdapter.notifyDataSetChanged();
            updateSubmitButton();
        };

        adviceEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 计算剩余可输入字数
                adviceNumTextView.setText("还可输入" + Math.max(200 - start - count, 0) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                adviceText = adviceEditText.getText().toString().trim();
                updateSubmitButton();
            }
        });
        // Sets the initial disabled look, since no reason is selected yet.
        updateSubmitButton();

        SoftKeyboardAdjuster.attach(this);
    }

    /**
     * Changes appearance only; setViewClick does the actual enforcement. In mode 1 the style is
     * never touched. In mode 0 the disabled background shows until a reason is selected.
     */
    public final void updateSubmitButton() {
        if (intentType == 1) return;
        if (selectedReasonIndex == -1) {
            okTextView.setBackgroundResource(R.drawable.round_cannot_click_background);
            okTextView.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));
        } else {
            okTextView.setBackgroundResource(R.drawable.a_round_button_selector);
            okTextView.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
        }
    }

    @Override
    public final void setViewClick(View view) {
        if (view == okTextView) {
            // In mode 0 a reason is mandatory. When none is chosen, submitting shows a prompt
            // instead of sending.
            if (intentType == 0 && selectedReasonIndex == -1) {
                // 理由列表为空重新拉一遍理由
                if (CommonUtils.isEmpty(reasons)) {
                    AppealPresenter appealPresenter = presenter;
                    AppealReasonCallback callback = new AppealReasonCallback(appealPresenter);
                    appealPresenter.addRequest(ApiRequest.request(appealPresenter.model.context, "/bike/search/appeal/reason", null, true, callback, AppealReasonResponse.class));
                }
                AppUtils.showMessage("请先选择申诉理由");
                return;
            }
            // Status 0 submits. Statuses 1 and 3 show the same failure message. Any other status
            // does nothing, so tapping while in another state sends nothing.
            if (photoFragment.getUploadStatus() == 0) {
                if (intentType == 1) {
                    if (TextUtils.isEmpty(adviceText)) {
                        AppUtils.showMessage("请填写申诉原因");
                        return;
                    }
                    AppealPresenter appealPresenter = presenter;
                    // presenter.view is this activity, so these reads see the same fields as the
                    // direct ones.
                    AppealActivity appealView = (AppealActivity) appealPresenter.view;
                    String appealOrderNo = appealView.orderNo;
                    String appealReason = appealView.adviceText;
                    String imageUrls = appealView.photoFragment.getImageUrls();
                    AppealReportCallback callback = new AppealReportCallback(appealPresenter);
                    AppealModel appealModel = appealPresenter.model;
                    HashMap<String, Object> params = new HashMap<>();
                    // The two modes use different keys: preOrderNo/imagesUrl here versus
                    // orderNo/imagesURL below. They must match their respective endpoints.
                    params.put("preOrderNo", ResourceUtils.safeString(appealOrderNo));
                    params.put("appealReason", ResourceUtils.safeString(appealReason));
                    params.put("imagesUrl", ResourceUtils.safeString(imageUrls));
                    appealPresenter.addRequest(ApiRequest.request(appealModel.context, "/bike/hailing/orderAppeal", params, true, callback, ReportPostResponse.class));
                } else {
                    AppealPresenter appealPresenter = presenter;
                    AppealActivity appealView = (AppealActivity) appealPresenter.view;
                    String appealOrderNo = appealView.orderNo;
                    int reasonId = appealView.selectedReasonIndex;
                    String reason = appealView.reasonText;
                    String content = appealView.adviceText;
                    String imageUrls = appealView.photoFragment.getImageUrls();
                    AppealSubmitCallback callback = new AppealSubmitCallback(appealPresenter);
                    AppealModel appealModel = appealPresenter.model;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderNo", ResourceUtils.safeString(appealOrderNo));
                    // Put as an int without safeString. It is the reason id stored by the adapter
                    // listener.
                    params.put("reasonId", reasonId);
                    params.put("reason", ResourceUtils.safeString(reason));
                    params.put("content", ResourceUtils.safeString(content));
                    params.put("imagesURL", ResourceUtils.safeString(imageUrls));
                    appealPresenter.addRequest(ApiRequest.request(appealModel.context, "/bike/order/appeal/v2", params, true, callback, ReportPostResponse.class));
                }
            } else if (photoFragment.getUploadStatus() == 1) {
                // 图片上传失败
                AppUtils.showMessage("图片上传失败，请重新上传");
            } else if (photoFragment.getUploadStatus() == 3) {
                AppUtils.showMessage("图片上传失败，请重新上传");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 1002 and 1003 are swallowed here and never reach super. All
        // other codes are forwarded.
        switch (requestCode) {
            case 1002:
            case 1003:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called from both submit callbacks on success. isAppointment lets the dialog pick its image,
     * and confirming the dialog finishes this activity.
     */
    public final void showSucceedDialog(String message) {
        AppealSucceedDialog dialog = new AppealSucceedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("isAppointment", intentType == 1);
        dialog.setArguments(bundle);
        CommonUtils.showFragmentSafely(this, getSupportFragmentManager(), dialog);
        dialog.listener = () -> finish();
    }
}
