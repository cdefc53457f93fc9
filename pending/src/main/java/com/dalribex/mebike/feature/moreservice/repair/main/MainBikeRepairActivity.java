/*
 * Runs the bike damage report screen, where the user scans a vehicle code, picks a damaged part
 * and a detail, adds photos and text, then submits. The presenter is built in onInitView and loads
 * the trouble types; the scan result goes into plateNum and is checked through the presenter,
 * which answers with setScanStatus or onScanFailed. Each tap on the bike drawing, each detail
 * choice, each text change and each photo change updates the shared fields and calls
 * updateSubmitButton. Submit repeats the button's checks with toasts, then asks the presenter to
 * submit, and the presenter reads the state back through the getters.
 */
package com.dalribex.mebike.feature.moreservice.repair.main;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.callback.ImagePickListener;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebike.dialog.ActionSheetDialog;
import com.dalribex.mebike.dialog.ConfirmDialog2;
import com.dalribex.mebike.feature.image.OnImageAddListener;
import com.dalribex.mebike.feature.image.OnImageDeleteListener;
import com.dalribex.mebike.feature.image.OnItemClickListener;
import com.dalribex.mebike.feature.image.ImageAdapter;
import com.dalribex.mebike.util.StatusBarUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.widget.BikeRepairView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainBikeRepairActivity extends BaseActivity implements View.OnClickListener, RepairContract.RepairView {

    private ImageView backgroundImage;
    private BikeRepairView repairView;
    private EditText adviseEdit;
    private TextView inputHintText;
    private TextView submitButton;
    private TextView plateNumText;
    private RecyclerView picList;
    /**
     * Grid of detail questions for the chosen part, backed by the questions list below.
     */
    private RecyclerView secondTypeList;

    /* 私有属性 -presenter */
    private RepairContract.RepairPresenter presenter;

    /* 私有属性 data */
    private String plateNum = "";
    private String adviseText = "";
    /**
     * Zero blocks submitting in both updateSubmitButton and onClick; only the presenter's
     * setScanStatus sets any other value.
     */
    private int scanStatus; //扫描是否成功
    /**
     * Camera paths shown in the photo grid; kept in step, index for index, with picFiles.
     */
    private List<String> picPaths = new ArrayList<>();
    private ImageAdapter picAdapter;
    /**
     * Holds the questions of the currently selected trouble type; the detail adapter and the span
     * lookup both read this same list instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<TroubleTypeMoreResponse.DataBean.QuestionsBean> questions = new ArrayList<>();
    private TroubleTypeAdapter troubleTypeAdapter;
    /**
     * Trouble types from the presenter; the part listeners index into it with selectedTypeIndex 0
     * to 6, so a selection only works once at least that many entries have loaded.
     */
    private List<TroubleTypeMoreResponse.DataBean> troubleTypes = new ArrayList<>();

    /**
     * Compressed copies of the photos, which are what getPicFiles hands to the presenter.
     */
    private List<File> picFiles = new ArrayList<>();
    /**
     * Scratch results of compressPic, reset on each call; addPic reads compressedFile right after
     * to tell whether compression worked.
     */
    private File sourceFile ;
    private File compressedFile ;
    /**
     * Position to replace, set by the replace action before the camera opens so addPic can put the
     * new photo in the same slot.
     */
    private int picIndex;
    private boolean isReplacingPic = false;

    /**
     * -1 means no part chosen yet, which keeps submit disabled.
     */
    private int selectedTypeIndex = -1;
    private boolean isOtherType = false; //是否选择的是其他，默认不是
    private String selectedDetail = ""; //选择的故障详细
    /**
     * String form of the chosen type's getOperate value; stays "" until a part is picked while the
     * types are loaded.
     */
    private String operate = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_repair;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.title_background_color);
        backgroundImage = (ImageView) findViewById(R.id.iv_subcont_background);
        repairView = (BikeRepairView) findViewById(R.id.lineview);
        secondTypeList = (RecyclerView) findViewById(R.id.rv_ct_second_types);
        plateNumText = (TextView) findViewById(R.id.tv_ct_scan_platenum);
        picList = (RecyclerView) findViewById(R.id.rv_ct_pics);
        adviseEdit = (EditText) findViewById(R.id.et_ct_advise);
        inputHintText = (TextView) findViewById(R.id.tv_ct_canbe_input);
        submitButton = (TextView) findViewById(R.id.tv_ct_submit);
        // The presenter must exist before setupListeners, because every part listener may call
        // loadTroubleTypes on it.
        presenter = new RepairPresenterImpl(this, this);
        presenter.loadTroubleTypes();
        setupListeners();
    }

    private void setupListeners() {
        // Each part listener resets the detail so the user has to pick again, then refills
        // questions from the matching trouble type. If the types have not loaded yet, it only asks
        // for them again, so questions and operate keep their old values until the user taps
        // again.
        repairView.setOnToubleOneClickListener(new BikeRepairView.HandlebarClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 0;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                    // The list was changed in place, so the adapter has to be told to redraw it.
                    troubleTypeAdapter.refreshQuestions();

                }

            }
        });

        repairView.setOnToubleTwoClickListener(new BikeRepairView.BrakeClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 1;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                    troubleTypeAdapter.refreshQuestions();


                }
            }
        });

        repairView.setOnToubleThreeClickListener(new BikeRepairView.WireClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 2;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                    troubleTypeAdapter.refreshQuestions();


                }
            }
        });

        repairView.setOnToubleFourClickListener(new BikeRepairView.QrCodeClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 3;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                    troubleTypeAdapter.refreshQuestions();


                }
            }
        });

        repairView.setOnToubleFiveClickListener(new BikeRepairView.SeatClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 4;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();

                    troubleTypeAdapter.refreshQuestions();


                }
            }
        });

        // This listener uses index 5 and the one below uses index 6, so the index follows the
        // order in troubleTypes, not the number in the setter's name.
        repairView.setOnToubleSevenClickListener(new BikeRepairView.StandClickListener() {
            @Override
            public void onSelect() {
                selectedTypeIndex = 5;
                isOtherType = false;
                selectedDetail = "";
                updateSubmitButton();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    questions.clear();
                    questions.addAll(troubleTypes.get(selectedTypeIndex).getQuestions());
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                    troubleTypeAdapter.refreshQuestions();

                }
            }
        });

        repairView.setOnToubleSixClickListener(new BikeRepairView.OtherClickListener() {
            @Override
            public void onSelect() {
                // The "other" part has no detail list: selectedDetail is set to "0" so the detail
                // check passes, and the question grid is emptied. A written description then
                // becomes required.
                selectedTypeIndex = 6;
                isOtherType = true;
                selectedDetail = "0";
                updateSubmitButton();
                questions.clear();
                troubleTypeAdapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(troubleTypes)) {
                    presenter.loadTroubleTypes();
                }else {
                    operate = "" + troubleTypes.get(selectedTypeIndex).getOperate();
                }
            }
        });

        // Sets the button's starting disabled look, since scanStatus is still 0.
        updateSubmitButton();

        backgroundImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        /*****
         * 选择故障图片相关
         */
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        picList.setLayoutManager(layoutManager);
        picList.setNestedScrollingEnabled(false);

        picAdapter = new ImageAdapter(this, picPaths);
        picList.setAdapter(picAdapter);

        picAdapter.setOnImageDeleteListener(new OnImageDeleteListener() {
            @Override
            public void onImageDelete(final int position) {
                // Tapping delete on a thumbnail opens a sheet offering delete or replace for that
                // position.
                ActionSheetDialog dialog = new ActionSheetDialog(MainBikeRepairActivity.this);
                dialog.showSheet();
                dialog.setImagePickListener(new ImagePickListener() {
                    @Override
                    public void onDelete(String title) {
                        // Removes from both lists at the same index, so paths and files stay
                        // paired.
                        picPaths.remove(position);
                        picFiles.remove(position);//同时要在file集合中去除
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onReplace(String title) {
                        // The flag and index must be set before the camera result arrives, because
                        // addPic reads them to choose between replacing and appending.
                        isReplacingPic = true;
                        picIndex = position;
                        Album.camera(MainBikeRepairActivity.this)
                                .image()
                                .onResult(new Action<String>() {
                                    @Override
                                    public void onAction(@NonNull String result) {
                                        addPic(result); // 回调的结果就是图片地址。
                                    }
                                }).start();
                    }
                });
            }
        });

        picAdapter.setOnImageAddListener(new OnImageAddListener() {
            @Override
            public void onImageAdd(int position) {
                // Clears any leftover replace flag so the new photo is appended and does not
                // overwrite the last replaced slot.
                isReplacingPic = false;
                Album.camera(MainBikeRepairActivity.this)
                        .image()
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                                addPic(result); // 回调的结果就是图片地址。
                            }
                        }).start();
            }
        });

        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });


        adviseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count left is 200 minus the end of the span just changed (start + count),
                // floored at 0; for example, typing a 5th character at start 4 with count 1 shows
                // 195.
                int lastCount = 200 - start - count;
                inputHintText.setText("还可输入" + (lastCount < 0? 0 : lastCount)+ "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so text made only of spaces counts as empty for the "other"
                // rule.
                adviseText = adviseEdit.getText().toString().trim();
                updateSubmitButton();

            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Two columns; a question whose description is longer than 6 characters takes the whole
        // row, so a 7-character label gets 2 spans and a 6-character label gets 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize( int position) {
                if (questions.get(position).getDesc().length()>6){
                    return 2;
                }
                return 1;
            }
        });
        secondTypeList.setLayoutManager(manager);
        picList.setNestedScrollingEnabled(false);
        troubleTypeAdapter = new TroubleTypeAdapter(this, questions);
        secondTypeList.setAdapter(troubleTypeAdapter);

        troubleTypeAdapter.setOnTroubleTypeSelectedListener(new TroubleTypeAdapter.OnTroubleTypeSelectedListener() {
            @Override
            public void onSelected(int position, String detail) {
                // The detail string picked in the grid is what the presenter reads through
                // getSelectedDetail.
                selectedDetail = detail;
                updateSubmitButton();
            }
        });
        StatusBarUtil.init(this);
    }

    /**
     * Rechecks the same conditions as submit, in the same order, and returns at the first one that
     * fails, so the button looks enabled only when every check passes. A failed scan uses a
     * different text color from the other disabled states.
     */
    private void updateSubmitButton() {

        if (scanStatus == 0) { //不允许提交，扫描都没通过
            submitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitButton.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
            return;
        }

        //是否选择了某一类型故障
        if (selectedTypeIndex == -1) {
            submitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
            return;
        }

        //选了某一类型故障但是没有选择详细故障类型
        if (!isOtherType && TextUtils.isEmpty(selectedDetail)) {
            submitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
            return;
        }


        // The "other" part needs a non-empty description; when it has one, or when a normal part
        // has a detail, the button gets the active selector.
        if (isOtherType && TextUtils.isEmpty(adviseText)) {
            submitButton.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitButton.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
        } else {
            submitButton.setBackgroundResource(R.drawable.a_round_button_selector);
            submitButton.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_subcont_background:
                // Opens the scanner; its result comes back through onActivityResult with the zxing
                // request code.
                IntentUtil.startScanActivity(this, 2);
                break;
            case R.id.tv_ct_submit:
                // The text is read again here so the check uses the field's current content, not
                // only the value stored by the watcher.
                adviseText = adviseEdit.getText().toString().trim();

                if (scanStatus == 0) {
                    ToastUtil.show(this, "请先扫描二维码或手动输入车辆编号");
                    return;
                }
                if (selectedTypeIndex == -1) {
                    ToastUtil.show(this, "请先选择车辆损坏位置");
                    return;
                }
                if (!isOtherType && TextUtils.isEmpty(selectedDetail)) {
                    ToastUtil.show(this, "请先选择车辆损坏位置详情");
                    return;
                }

                if (isOtherType && TextUtils.isEmpty(adviseText)) {
                    ToastUtil.show(this, "其他问题需要填写问题描述哦");
                    return;
                }
                // Submission itself is left to the presenter, which gathers the data through this
                // view's getters.
                presenter.submitRepair();

                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scan results are parsed by zxing; null contents, such as a cancelled scan, leave
        // plateNum and scanStatus as they were.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult decodeResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (decodeResult != null) {
                if (decodeResult.getContents() != null) {
                    plateNum = decodeResult.getContents();
                    // The presenter validates the new number and reports back through
                    // setScanStatus or onScanFailed.
                    presenter.checkPlateNum();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1002) {
            // results for request 1002 are not passed on
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getTitleText() {
        return "车辆损坏";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }


    @Override
    public String getPlateNum() {
        return plateNum;
    }

    @Override
    public String getOperate() {
        return operate;
    }

    @Override
    public String getSelectedDetail() {
        return selectedDetail;
    }

    @Override
    public int getScanStatus() {
        return scanStatus;
    }

    @Override
    public List<File> getPicFiles() {
        return picFiles;
    }

    @Override
    public String getAdvise() {
        return adviseText;
    }

    @Override
    public void setScanStatus(int status, String plateNum) {
        scanStatus = status;
        // Shows the plate, or the scan prompt when it is empty, then refreshes the button for the
        // new status.
        plateNumText.setText(TextUtils.isEmpty(plateNum) ? "点此扫描二维码或手动输入车辆编号" : plateNum);
        updateSubmitButton();
    }

    @Override
    public void onScanFailed(String message) {
        // Resets to the not-scanned state so submitting is blocked again until a new scan passes.
        scanStatus = 0;
        plateNumText.setText("点此扫描二维码或手动输入车辆编号");
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
        updateSubmitButton();
    }

    @Override
    public void onTroubleTypesLoaded(List<TroubleTypeMoreResponse.DataBean> troubleTypes) {
        // An empty or missing list closes the screen, since no part could be chosen without it.
        if (CollectionUtils.isEmpty(troubleTypes)) {
            finish();
        }else {
            // Copied into the existing list because the part listeners hold onto this same
            // instance.
            this.troubleTypes.clear();
            this.troubleTypes.addAll(troubleTypes);
        }

    }

    @Override
    public int getPageType() {

        return 2;
    }

    @Override
    public void showExitDialog(String warning) {
        ConfirmDialog2 dialog2 = new ConfirmDialog2(this, 2, warning);
        dialog2.show();
        // Any button in the dialog closes the screen.
        dialog2.setErrorDialogListener(new ConfirmDialog2.ErrorDialogListener() {
            @Override
            public void onButtonClick(int position) {
                finish();
            }
        });

    }



    @Override
    public void attachView(BasePresenter basePresenter) {
        // The cast throws if the given presenter is not a RepairContract.RepairPresenter.
        setRepairPresenter((RepairContract.RepairPresenter) basePresenter);
    }

    public void setRepairPresenter(RepairContract.RepairPresenter presenter) {
        super.setPageCallback(presenter);
    }


    /**
     * picPaths and picFiles are kept index for index, so a delete or replace at one position has
     * to touch both lists. A replace removes the old entry and inserts the new one at picIndex, so
     * the picture keeps its place in the grid. Both lists only get an entry when compressedFile is
     * not null.
     */
    private void addPic(String result) {
        // When replacing, the old entry is removed first; if compression then fails, nothing is
        // put back, so that photo is dropped and the later entries shift down one place.
        if (isReplacingPic) {
            picPaths.remove(picIndex);
            picFiles.remove(picIndex);
            compressPic(result);
            if(compressedFile != null){
                picPaths.add(picIndex,result);
                picFiles.add(picIndex,compressedFile);
            }
        } else {
            compressPic(result);
            if(compressedFile != null){
                picPaths.add(result);
                picFiles.add(compressedFile);
            }
        }
        // The grid is redrawn even when compression failed, so a replaced photo that was removed
        // disappears at once.
        picAdapter.notifyDataSetChanged();
        updateSubmitButton();
    }

    private void compressPic(String result) {
        // The camera result is a plain file path, so it is turned into a file URI for FileUtils.
        Uri uri = Uri.parse("file://" + result);
        sourceFile = null;
        // Both are cleared first so a failure here cannot leave the previous photo's file for
        // addPic to add again.
        compressedFile = null;
        try {
            sourceFile = FileUtils.getFileFromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(sourceFile != null){
            try {
                // Scales to at most 640 by 480, writes JPEG at quality 75 into the shared Pictures
                // directory, and returns the new file; an IOException leaves compressedFile null.
                compressedFile = new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(sourceFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
