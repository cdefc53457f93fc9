/*
 * Collects a fault report for a vehicle: the user picks one fault type from a three-column grid,
 * can add up to 200 characters of advice and attaches photos through BasePhotoFragment. initData
 * wires the presenter and helper, reads the order, bike, fault type and lock type from the Intent,
 * builds the grid and then requests the type list, whose callback is handed the presenter. The
 * adapter's select listener and the text watcher update the shared fields operate, operateCode,
 * otherSelected and proposal, and each change re-styles the commit button. onClick checks the same
 * conditions again, then posts the report only when the photo fragment reports upload status 0.
 */
package com.dalribex.mebikeapp.feature.mirebex.troublerepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util.CommonUtils;
import app.net.ApiRequest;
import prefs.SpUtils;
import app.repair.RepairResultCallback;
import app.repair.TroubleRepairHelper;
import app.repair.TroubleRepairPresenter;
import app.repair.TroubleRepairView;
import app.repair.TroubleTypeCallback;
import app.navigation.ActivityNavigator;
import app.navigation.ResourceUtils;
import app.navigation.SoftKeyboardAdjuster;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.dataenum.BikeLockTypeEnum;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.HashMap;

  public class TroubleRepairActivity extends BaseActivity implements TroubleRepairView,View.OnClickListener{
      /**
       * Both this and operate stay empty until a type is tapped; while either is empty the button
       * looks disabled and submitting is refused.
       */
      private String operateCode = "";//故障类型编码时必填的
      private String operate = "";//故障类型描述

      private RecyclerView recyclerView;
      private EditText adviseEditText;
      private TextView textNumView,commitButton;
      private BasePhotoFragment photoFragment;

      public TroubleRepairAdapter adapter;
      private TroubleRepairPresenter presenter;
      /**
       * The adapter is given this same list object, so whatever this list holds is what the grid
       * shows, and its last entry counts as the "other" type.
       */
      public ArrayList<TroubleTypeMoreResponse.DataBean> images = new ArrayList<>();

      public String orderNo,bikeId;
      /**
       * Read from the Intent with a default of 0 and sent unchanged with the report.
       */
      private int faultType;
      public int lockType;
      private String proposal = "";//其他问题的建议内容
      /**
       * True only while the last grid item is selected; in that case the advice text must not be
       * empty.
       */
      private boolean otherSelected = false; //是否选择了其他类型

      @Override
      public boolean isAdoptSelect() {
          return true;
      }

      @Override
      public int getLayoutResId() {
          return R.layout.activity_trouble_repair;
      }

      @Override
      public String getRightButtonText() {
          return "联系客服";
      }

      @Override
      public String getTitleText() {
          return  "故障报修" ;
      }

      /** The presenter is made in initData and kept in the presenter field; nothing else is handed in. */
      @Override
      public void setPresenter(Object presenter) {
      }

      @Override
      public void initData(Bundle savedInstanceState) {
          // The helper is later the source of the activity passed to the report request, so it
          // must be set here before any click can submit.
          presenter = new TroubleRepairPresenter(this);
          presenter.view = this;
          presenter.helper = new TroubleRepairHelper(this);
          if (getIntent() != null) {
              orderNo = getIntent().getStringExtra("orderNo");
              bikeId = getIntent().getStringExtra("bikeId");
              faultType = getIntent().getIntExtra("faultType",0);
              // A missing lockType falls back to the smart-lock value.
              lockType =  getIntent().getIntExtra("lockType", BikeLockTypeEnum.SMART_LOCK.getLockType());
          }

          recyclerView = (RecyclerView) findViewById(R.id.troubleRecyclerView);
          adviseEditText = (EditText)findViewById(R.id.et_advise_trouble_repair);
          textNumView = (TextView)findViewById(R.id.tv_textnum_trouble_repair);
          commitButton = (TextView)findViewById(R.id.tv_commit_trouble_repair);
          FragmentManager fm = getSupportFragmentManager();
          // A fragment already in the container, for example after the activity is recreated, is
          // reused so that a second photo picker is not added.
          photoFragment = (BasePhotoFragment) fm.findFragmentById(R.id.fragment_container);
          if (photoFragment == null) {
              photoFragment = new BasePhotoFragment();
              CommonUtils.addFragment(fm, photoFragment, R.id.fragment_container);
          }

          adapter = new TroubleRepairAdapter(images);
          // -1 matches no position, so no item is highlighted until the user taps one.
          adapter.setSelectPosition(-1);//第一次没有选中项
          adapter.inflater = LayoutInflater.from(this);
          GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
          recyclerView.setLayoutManager(layoutManager);
          // Nested scrolling is turned off so the grid scrolls together with the page around it.
          recyclerView.setNestedScrollingEnabled(false);
          recyclerView.setAdapter(adapter);
          adapter.setResultListener(new TroubleRepairAdapter.OnTypeSelectListener() {
              @Override
              public void typeListener(String operate, String operateCode, int position) {
                  TroubleRepairActivity.this.operate = operate;
                  TroubleRepairActivity.this.operateCode = operateCode;
                  //选中最后一项时需要填写建议
                  if (position == images.size() - 1){
                      otherSelected = true;
                  }else {
                      otherSelected = false;
                  }
                  updateCommitButton();
              }
          });
          // Called once before any selection so the button starts in the disabled style.
          updateCommitButton();
          commitButton.setOnClickListener(this);
          findViewById(R.id.rightButton).setOnClickListener(this);

          adviseEditText.addTextChangedListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int before, int count) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                  // The remaining count is clamped at zero: 150 characters shows 50, and 230
                  // characters shows 0.
                  textNumView.setText("还可输入"+ ( 200 - s.length() < 0 ? 0 : 200 - s.length() )  + "字");
              }

              @Override
              public void afterTextChanged(Editable s) {
                  // The latest text is kept for the report, and the button is re-styled because,
                  // with "other" selected, emptying the text must disable it again.
                  proposal = adviseEditText.getText().toString();
                  updateCommitButton();
              }
          });
          SoftKeyboardAdjuster.attach(this);
          // Requests the list of fault types (type 1) for the current car type; the request is
          // registered with the presenter as a disposable.
          HashMap<String, Object> typeParams = new HashMap<>();
          typeParams.put("type", 1);
          typeParams.put("carType", AppUtils.carType);
          presenter.addDisposable(ApiRequest.postWithDialog(this, "/bike/get/trouble/type", typeParams, true,
                  new TroubleTypeCallback(presenter), TroubleTypeMoreResponse.class));
      }


      /**
       * 更新提交按钮
       */
      public void updateCommitButton(){
          // Only changes the look of the button; clicks are still delivered, which is why onClick
          // repeats these checks.
          if (TextUtils.isEmpty(operateCode) ||  TextUtils.isEmpty(operate) ) {
              //初始无选中
              commitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
              commitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

          } else {
              if (otherSelected){
                  //选择了其他类型
                  if (TextUtils.isEmpty(adviseEditText.getText().toString())){
                      commitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
                      commitButton.setTextColor(ResourceUtils.getColor(R.color.c_button_text_color));

                  }else {
                      commitButton.setBackgroundResource(R.drawable.a_round_button_selector);
                      commitButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
                  }
              }else {

                  commitButton.setBackgroundResource(R.drawable.a_round_button_selector);
                  commitButton.setTextColor(ResourceUtils.getColor(R.color.a_button_normal_text_color));
              }
          }
      }

      @Override
      public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
          //请求码1002的结果不交给父类处理
          if (requestCode != 1002) {
              super.onActivityResult(requestCode, resultCode, data);
          }
      }


      @Override
      public void onClick(View view) {
          int id = view.getId();
          if (id == R.id.rightButton) {
              String servicePhone = SpUtils.getString("servicePhone");
              if (TextUtils.isEmpty(servicePhone)){
                  // Used when no service phone number has been saved.
                  servicePhone = "400-000-0000";
              }
              ActivityNavigator.callPhone(TroubleRepairActivity.this,servicePhone);

          } else if (id == R.id.tv_commit_trouble_repair) {
              // The same rules as updateCommitButton, enforced here with a toast and an early
              // return.
              if (TextUtils.isEmpty(operateCode) ||  TextUtils.isEmpty(operate) ) {

                  AppUtils.showToast("请先选择车辆损坏位置");
                  return;
              }

              if (otherSelected){
                  if (TextUtils.isEmpty(adviseEditText.getText().toString())){
                      AppUtils.showToast("其他问题需要填写问题建议哦");
                      return;
                  }
              }

              // Only status 0 submits; statuses 1 and 3 show an upload-failure toast, and any
              // other status does nothing.
              if (photoFragment.getUploadStatus() == 0) {
                  String imageUrls = photoFragment.getUploadedUrls();
                  RepairResultCallback callback = new RepairResultCallback(presenter);
                  TroubleRepairHelper model = presenter.helper;
                  HashMap<String, Object> params = new HashMap<>();
                  // type 1 matches the type sent with the type-list request; faultType and carType
                  // go in as numbers and the rest as strings.
                  params.put("type", 1);
                  params.put("orderNo", ResourceUtils.safeString(orderNo));
                  params.put("bikeId", ResourceUtils.safeString(bikeId));
                  params.put("operate", ResourceUtils.safeString(operate));
                  params.put("operateCode", ResourceUtils.safeString(operateCode));
                  params.put("proposal", ResourceUtils.safeString(proposal));
                  params.put("imagesURL", ResourceUtils.safeString(imageUrls));
                  params.put("carType", AppUtils.carType);
                  params.put("faultType", faultType);
                  // The context comes from the helper, and RepairResultCallback receives the
                  // presenter to handle the response.
                  presenter.addDisposable(ApiRequest.request(model.activity, "/bike/report/fault/v2", params, true, callback, ReportPostResponse.class));
              } else if (photoFragment.getUploadStatus() == 1) {
                  AppUtils.showToast("图片上传失败，请重新上传");
              } else if (photoFragment.getUploadStatus() == 3) {
                  AppUtils.showToast("图片上传失败，请重新上传");
              }

          }
      }

      @Override
      public void onDestroy() {
          super.onDestroy();
      }
}
