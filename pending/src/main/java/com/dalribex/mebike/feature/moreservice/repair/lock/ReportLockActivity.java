/*
 * Collects a report with fixed trouble type 3: a scan result identifies the bike, one or more
 * images are attached and an optional note is kept. onActivityResult stores the scan text and
 * calls presenter.loadBikeInfo(); the view methods showPlate and showError then set plateSelected
 * and the plate label. Picked images go through addImage and compressImage into the paired lists
 * imagePaths and imageFiles. updateSubmitButton and onClick both require a nonzero plateSelected
 * and at least one image before submitReport runs, and showSuccessDialog closes the screen when
 * its dialog is confirmed.
 */
package com.dalribex.mebike.feature.moreservice.repair.lock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.callback.OnImageActionListener;
import com.dalribex.mebike.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebike.dialog.ActionSheetDialog;
import com.dalribex.mebike.dialog.ConfirmDialog2;
import com.dalribex.mebike.feature.image.ImageAdapter;
import com.dalribex.mebike.feature.image.OnImageDeleteListener;
import com.dalribex.mebike.feature.image.OnItemClickListener;
import com.dalribex.mebike.feature.image.OnImageAddListener;
import com.dalribex.mebike.feature.moreservice.repair.main.RepairContract;
import com.dalribex.mebike.feature.moreservice.repair.main.RepairPresenterImpl;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.StatusBarUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReportLockActivity extends BaseActivity implements View.OnClickListener, RepairContract.RepairView {
    private LinearLayout scanLayout;//扫码部分
    private TextView plateNumView;//扫码上方的车牌号
    private RecyclerView imageRecyclerView;//图片列表
    private EditText adviceEdit;//情况说明
    private TextView countView;//字数统计
    private TextView submitView;//提交按钮

    //所需的数据
    private RepairContract.RepairPresenter presenter;
    /**
     * Filled from the scan result in onActivityResult and exposed through getScanResult.
     */
    private String scanResult = "";//扫码结果
    /**
     * Set only by showPlate and showError; both updateSubmitButton and onClick test it against 0.
     */
    private int plateSelected = 0;//非0表示已获取到车辆；0表示未获取
    private String adviceText = "";//说明文字
    /**
     * Paired with imageFiles by index: every add, replace or remove changes both lists at the same
     * position.
     */
    private List<String> imagePaths = new ArrayList<>();//路径列表
    private List<File> imageFiles = new ArrayList<>();//图片文件列表
    private ImageAdapter imageAdapter;
    /**
     * Scratch results of the latest compressImage call; both are reset to null at the start of
     * each call.
     */
    private File imageFile;//原图
    private File compressedFile;//压缩图

    /**
     * Set to true by the existing-image sheet and to false by the add slot; clickedPosition is
     * updated only on the replace path and read only when replacing.
     */
    private boolean replacingImage = false;//是否替换图片，true是，false否
    private int clickedPosition;//被点击过的位置

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_lock;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.bindPresenter((RepairContract.RepairPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.title_background_color);
        scanLayout = (LinearLayout) findViewById(R.id.ll_scan_informlock);
        plateNumView = (TextView) findViewById(R.id.tv_scan_platenum_informlock);
        imageRecyclerView = (RecyclerView) findViewById(R.id.rv_upimage_informlock);
        adviceEdit = (EditText) findViewById(R.id.et_advise_informlock);
        countView = (TextView) findViewById(R.id.tv_textnum_informlock);
        submitView = (TextView) findViewById(R.id.tv_inform);

        // With no images and plateSelected 0, the button starts in the disabled style.
        updateSubmitButton();

        //点击事件
        scanLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);

        //图片列表，每行4个
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(this, imagePaths);
        imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnImageDeleteListener(new OnImageDeleteListener() {//已存在的图片的点击监听
            @Override
            public void onExistingImageClick(final int position) {//已存在的图片的点击监听
                //弹出对话框显示选项
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(ReportLockActivity.this);
                actionSheetDialog.showDialog();
                actionSheetDialog.setOnImageActionListener(new OnImageActionListener() {
                    @Override
                    public void onPick(String selectedPic) {
                        //重新选择图片
                        replacingImage = true;
                        // addImage will put the new image back at this index.
                        clickedPosition = position;
                        // The returned path goes to addImage, which replaces the entry at
                        // clickedPosition.
                        Album.a(ReportLockActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String path) {
                                addImage(path);
                            }
                        }).a();
                    }

                    @Override
                    public void onDelete(String message) {
                        //删除
                        imagePaths.remove(position);
                        imageFiles.remove(position);
                        updateSubmitButton();
                        imageAdapter.refresh();
                    }
                });
            }
        });

        imageAdapter.setOnImageAddListener(new OnImageAddListener() {//添加图片的点击监听
            @Override
            public void onAddImageClick(final int position) {
                //去选择图片
                replacingImage = false;
                Album.a(ReportLockActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                    @Override
                    public void a(@NonNull String path) {
                        addImage(path);
                    }
                }).a();
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        //edittext监听
        adviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //更新正在输入字数计数器
                countView.setText("还可输入" + (200 - start - count < 0?0:200 - start - count) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                //更新内容文字
                adviceText = adviceEdit.getText().toString().trim();
                updateSubmitButton();
            }
        });

        //P层初始化
        presenter = new RepairPresenterImpl(this,this);


        StatusBarUtil.initStatusBar(this);
    }

    /**
     * Resolves the raw path to a file through FileUtils, then passes it to the a_2 builder with
     * JPEG format and the public pictures directory. An IOException in either step is only logged
     * and leaves compressedFile null, which addImage treats as a failed pick.
     */
    private void compressImage(String path) {
        Uri uri = Uri.parse("file://" + path);
        imageFile = null;
        compressedFile = null;
        try {
            imageFile = FileUtils.getFileFromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageFile != null) {
            try {
                //压缩为jpg并保存到公共图片目录
                compressedFile = new a.a.a.a_2(this)
                        .a(640)
                        .b(480)
                        .c(75)
                        .a(Bitmap.CompressFormat.JPEG)
                        .a(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .a(imageFile);//将原图文件输入进来
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //更新提交按钮状态
    private void updateSubmitButton() {
        // Both conditions must hold for the enabled style: two images with plateSelected 0 still
        // show the disabled style, as do a found bike with no images.
        if (imagePaths.size() == 0 || plateSelected == 0) {
            submitView.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitView.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
        } else {
            submitView.setBackgroundResource(R.drawable.a_round_button_selector);
            submitView.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a matching request code, a non-null result whose a() is also non-null becomes
        // scanResult, and the presenter is asked to load the bike.
        if (requestCode == com.google.zxing.d.a.a_2.a) {//二维码扫描返回
            com.google.zxing.d.a.b result = com.google.zxing.d.a.a_2.a(requestCode, resultCode, data);
            if (result != null) {
                if (result.a() != null) {
                    scanResult = result.a();
                    //调用presenter方法，展示车牌号
                    presenter.loadBikeInfo();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands the presenter to the base class through setPageCallback.
     */
    public void bindPresenter(RepairContract.RepairPresenter presenter) {
        this.setPageCallback(presenter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_scan_informlock://扫码提示文字
                // The outcome comes back through onActivityResult, where the scan text is stored.
                IntentUtil.startScanActivity(this, 2);
                break;
            case R.id.tv_inform://举报上私锁
                // The checks run in this order, so a missing bike is reported before missing
                // images; the note is never checked.
                if (plateSelected == 0) {
                    ToastUtil.showToast(this, "请先扫描二维码或手动输入车辆编号");
                    return;
                }
                if (imagePaths.size() == 0) {
                    ToastUtil.showToast(this, "请点击拍照上传上私锁图片");
                    return;
                }
                presenter.submitReport();

                break;
        }
    }

    @Override
    public int getTroubleType() {//私锁为3
        // This screen always reports trouble type 3, and getRemark and getExtra return null.
        return 3;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    @Override
    public int getPlateSelected() {
        return plateSelected;
    }

    @Override
    public List<File> getImageFiles() {
        return imageFiles;
    }

    @Override
    public String getAdviceText() {
        return adviceText;
    }

    @Override
    public void onTroubleTypesLoaded(List<TroubleTypeMoreResponse.DataBean> data) {

    }

    @Override
    public void showPlate(int code, String plate) {
        // Any nonzero code marks the bike as found; an empty plate only restores the prompt text,
        // and the code alone decides the button state.
        plateSelected = code;
        plateNumView.setText(TextUtils.isEmpty(plate)?"点此扫描二维码或手动输入车辆编号":plate);
        updateSubmitButton();
    }

    @Override
    public void showError(String error) {
        // A failed lookup resets to no bike, which blocks submission; the error toast appears only
        // for non-empty text.
        plateSelected = 0;
        plateNumView.setText("点此扫描二维码或手动输入车辆编号");
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showToast(this, error);
        }
        updateSubmitButton();

    }

    @Override
    public void showSuccessDialog(String message) {
        ConfirmDialog2 dialog = new ConfirmDialog2(ReportLockActivity.this,2, message);
        dialog.show();
        dialog.setErrorDialogListener(new ConfirmDialog2.ErrorDialogListener() {
            @Override
            public void onConfirm(int textCode) {
                // The screen closes only after the dialog is confirmed.
                finish();//提交成功后，关闭界面
            }
        });
    }

    @Override
    protected String getTitleString() {
        return "举报上私锁";
    }


    private void addImage(String path) {
        // On replace, the old entry is removed before compressing: with [a, b, c] and
        // clickedPosition 1, a good pick d gives [a, d, c], but a failed compression leaves [a,
        // c].
        if (replacingImage) {
            imagePaths.remove(clickedPosition);
            imageFiles.remove(clickedPosition);
            compressImage(path);
            if (compressedFile != null) {
                imagePaths.add(clickedPosition,path);
                imageFiles.add(clickedPosition,compressedFile);
            }
        } else {
            // In append mode a failed compression leaves both lists unchanged.
            compressImage(path);
            if (compressedFile != null) {
                imagePaths.add(path);
                imageFiles.add(compressedFile);
            }
        }
        imageAdapter.refresh();
        //更新按钮状态
        updateSubmitButton();
    }
}
