/*
 * Collects a fault report for a bike: the user picks a trouble type from a three-column grid,
 * optionally attaches images and writes advice, then submits through TroubleRepairPresenter. The
 * presenter fills the type list through showTroubleTypes, and the view exposes the order number,
 * bike id, selected type name and id, compressed image files and advice text through its contract
 * methods. Images live in two parallel lists, imagePaths for display and imageFiles for the
 * compressed files, and every add, replace and delete changes both at the same index. The commit
 * button's look is recomputed after each type, text or image change, and the same rules are
 * checked again on click.
 */
package com.dalribex.mebike.feature.mirebex.troublerepair;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.callback.ImagePickListener;
import com.dalribex.mebike.data.logincache.CacheStore;
import com.dalribex.mebike.data.response.TroubleTypeResponse;
import com.dalribex.mebike.dialog.ActionSheetDialog;
import com.dalribex.mebike.dialog.ConfirmDialog2;
import com.dalribex.mebike.feature.image.ImageAdapter;
import com.dalribex.mebike.feature.image.OnImageAddListener;
import com.dalribex.mebike.feature.image.OnImageDeleteListener;
import com.dalribex.mebike.feature.image.OnItemClickListener;
import com.dalribex.mebike.feature.mirebex.troublerepair.contract.TroubleRepairPresenterContract;
import com.dalribex.mebike.feature.mirebex.troublerepair.contract.TroubleRepairView;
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

public class TroubleRepairActivity extends BaseActivity implements View.OnClickListener, TroubleRepairView {
    private RecyclerView typeRecyclerView;
    private TroubleTypeAdapter typeAdapter;

    private String orderNo;
    private String bikeId;
    /**
     * Name and id of the selected trouble type; both start empty, and an empty value in either
     * keeps submission blocked.
     */
    private String location = "";
    private String locationId = "";
    /**
     * Backing list shared with typeAdapter; it is filled in place so the adapter keeps the same
     * reference.
     */
    private List<TroubleTypeResponse.DataBean> troubleTypes = new ArrayList<>();
    private TextView commitTextView;
    private String adviseText = "";

    private RecyclerView imageRecyclerView;
    private EditText adviseEditText;
    private ImageAdapter imageAdapter;
    private TroubleRepairPresenter presenter;
    private TextView textNumTextView;

    /**
     * Parallel lists: the path at index i in imagePaths belongs to the compressed file at index i
     * in imageFiles.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Results of the latest compressImage call; both are reset to null at its start, so a null
     * compressedFile afterwards means that pick failed.
     */
    private File sourceFile;
    private File compressedFile;

    /**
     * Slot chosen for replacement; read only while replacingImage is true.
     */
    private int imageIndex;
    private boolean replacingImage = false;
    /**
     * True when the last entry in troubleTypes is the selected one, which makes advice text
     * required.
     */
    private boolean otherTypeSelected = false;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getTitleString() {
        return "故障报修";
    }

    @Override
    public String getRightButtonString() {
        return "联系客服";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trouble_repair;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new TroubleRepairPresenter(this, this);
        if (getIntent() != null) {
            // Both extras are null when not supplied; they are only handed on through the contract
            // getters.
            orderNo = getIntent().getStringExtra("orderNo");
            bikeId = getIntent().getStringExtra("bikeId");
        }
        typeRecyclerView = (RecyclerView) findViewById(R.id.troubleRecyclerView);
        imageRecyclerView = (RecyclerView) findViewById(R.id.rv_upimage_trouble_repair);
        adviseEditText = (EditText) findViewById(R.id.et_advise_trouble_repair);
        textNumTextView = (TextView) findViewById(R.id.tv_textnum_trouble_repair);
        commitTextView = (TextView) findViewById(R.id.tv_commit_trouble_repair);

        typeAdapter = new TroubleTypeAdapter(this, troubleTypes);

        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 3);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        typeRecyclerView.setNestedScrollingEnabled(false);
        typeRecyclerView.setAdapter(typeAdapter);

        typeAdapter.setTroubleTypeClickListener(new TroubleTypeAdapter.TroubleTypeClickListener() {
            @Override
            public void onTypeClick(int position, String typeId, String typeName) {
                locationId = typeId;
                location = typeName;
                // The last position counts as the other type: with three types, position 2 sets
                // the flag and positions 0 and 1 clear it.
                if (position == troubleTypes.size() - 1) {
                    otherTypeSelected = true;
                } else {
                    otherTypeSelected = false;
                }
                updateCommitButton();
            }
        });


        // Paints the button in its inactive style at start, since no type is selected yet.
        updateCommitButton();
        commitTextView.setOnClickListener(this);

        findViewById(R.id.rightButton).setOnClickListener(this);


        GridLayoutManager imageLayoutManager = new GridLayoutManager(this, 4);
        imageRecyclerView.setLayoutManager(imageLayoutManager);
        imageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(this, imagePaths);
        imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnImageDeleteListener(new OnImageDeleteListener() {
            @Override
            public void onImageDelete(final int imageIndex) {
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(TroubleRepairActivity.this);
                actionSheetDialog.showSheet();
                actionSheetDialog.setImagePickListener(new ImagePickListener() {
                    @Override
                    public void onDeleteClick(String imagePath) {
                        // Removes from both lists at the same index to keep them aligned.
                        imagePaths.remove(imageIndex);
                        imageFiles.remove(imageIndex);
                        imageAdapter.refresh();
                    }

                    @Override
                    public void onReplaceClick(String imagePath) {
                        // Replace mode and the target slot are set before the picker opens,
                        // because addImage reads both when a path comes back.
                        replacingImage = true;
                        TroubleRepairActivity.this.imageIndex = imageIndex;
                        Album.a(TroubleRepairActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String s) {
                                addImage(s);
                            }
                        }).a();
                    }
                });
            }
        });

        imageAdapter.setOnImageAddListener(new OnImageAddListener() {
            @Override
            public void onImageAdd(int imageIndex) {
                // Clears replace mode so a pick from the add cell appends instead of overwriting
                // an earlier slot.
                replacingImage = false;
                Album.a(TroubleRepairActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                    @Override
                    public void a(@NonNull String s) {
                        addImage(s);
                    }
                }).a();
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        adviseEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the change's start and inserted length, not the full text length:
                // appending one character to 10 gives 200 - 10 - 1 = 189, and results below 0 show
                // as 0.
                int num = 200 - start - count;
                textNumTextView.setText("还可输入" + (num < 0 ? 0 : num) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text for getAdvise, then refreshes the button because the other
                // type's rule depends on it.
                adviseText = adviseEditText.getText().toString();
                updateCommitButton();
            }
        });

        StatusBarUtil.init(this);
        // Types are requested only after typeAdapter exists, so showTroubleTypes can refresh it.
        presenter.loadTroubleTypes();
    }


    @Override
    public void setPresenter(BasePresenter basePresenter) {
        // The cast throws ClassCastException if the presenter does not implement the contract.
        this.attachPresenter((TroubleRepairPresenterContract) basePresenter);
    }

    public void attachPresenter(TroubleRepairPresenterContract presenter) {

    }

    @Override
    public String initToolbar() {
        return orderNo;
    }


    @Override
    public String showGpsSettingsDialog() {
        return bikeId;
    }

    @Override
    public String showPermissionSettingsDialog() {
        return location;
    }

    @Override
    public String getLocationId() {
        return locationId;
    }

    @Override
    public void showTroubleTypes(List<TroubleTypeResponse.DataBean> datas) {
        // Replaces the contents in place, because typeAdapter holds this list and a new list would
        // not reach it.
        troubleTypes.clear();
        troubleTypes.addAll(datas);
        typeAdapter.refresh();
    }

    @Override
    public List<File> getImageFiles() {
        // Returns the live list, so later image changes are visible to any holder of it.
        return imageFiles;
    }

    @Override
    public String getAdvise() {
        return adviseText;
    }

    @Override
    public void showErrorDialog(int code, String text) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this, code, text);
        confirmDialog.show();
        confirmDialog.setErrorDialogListener(new ConfirmDialog2.ErrorDialogListener() {
            @Override
            public void onButtonClick(int code) {
                // Button code 2 hands off to IntentUtil.handleDialogAction; any other code closes
                // this screen.
                if (code == 2) {
                    IntentUtil.handleDialogAction((Context) TroubleRepairActivity.this);
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightButton:
                // Dials the cached servicePhone value, or a fixed fallback number when none is
                // cached.
                String workTime = CacheStore.getString("servicePhone");
                IntentUtil.callPhone((Context) this, TextUtils.isEmpty(workTime) ? "400-000-0000" : workTime);
                break;
            case R.id.tv_commit_trouble_repair:
                // Repeats the checks from updateCommitButton, because the button keeps its click
                // listener in either style.
                if (TextUtils.isEmpty(location) || TextUtils.isEmpty(locationId)) {
                    ToastUtil.show(this, "请先选择车辆损坏位置");
                } else if (otherTypeSelected && TextUtils.isEmpty(adviseEditText.getText().toString())) {
                    ToastUtil.show(this, "其他问题需要填写问题建议哦");

                } else {
                    presenter.submitRepair();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 1002 is consumed without action; every other request reaches the base class.
            case 1002:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 单张图片压缩
     */
    private void compressImage(String assetPath) {
        // Reset first so a file from a previous pick cannot be mistaken for this pick's result.
        sourceFile = null;
        compressedFile = null;
        // The path becomes a file URI copied to a File by FileUtils.fromUri; an IOException leaves
        // sourceFile null and skips compression.
        Uri uri = Uri.parse("file://" + assetPath);
        try {
            sourceFile = FileUtils.fromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sourceFile != null) {
            try {
                // Writes a JPEG into the public Pictures directory; on IOException compressedFile
                // stays null.
                compressedFile = new a.a.a.a_2(this)
                        .a(640)
                        .b(480)
                        .c(75)
                        .a(Bitmap.CompressFormat.JPEG)
                        .a(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .a(sourceFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCommitButton() {
        // Only background and text color change; the view stays clickable, so onClick validates
        // again.
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(locationId)) {
            commitTextView.setBackgroundResource(R.drawable.round_cannot_click_background);
            commitTextView.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
        } else {
            if (otherTypeSelected) {
                if (TextUtils.isEmpty(adviseEditText.getText().toString())) {
                    commitTextView.setBackgroundResource(R.drawable.round_cannot_click_background);
                    commitTextView.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
                } else {
                    commitTextView.setBackgroundResource(R.drawable.a_round_button_selector);
                    commitTextView.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
                }
            } else {
                commitTextView.setBackgroundResource(R.drawable.a_round_button_selector);
                commitTextView.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
            }
        }

    }

    @Override
    protected void onDestroy() {
        compressedFile = null;
        sourceFile = null;
        super.onDestroy();
    }

    /**
     * When replacingImage is set, the image at imageIndex is replaced; otherwise the image is
     * appended. The image is stored only when compression produced a file.
     */
    private void addImage(String result) {
        // The old entry is removed before compressing, so a failed pick shrinks the lists: paths
        // [a, b, c] with slot 1 replaced by a failed pick leave [a, c].
        if (replacingImage) {
            imagePaths.remove(imageIndex);
            imageFiles.remove(imageIndex);
            compressImage(result);
            if (compressedFile != null) {
                imagePaths.add(imageIndex, result);
                imageFiles.add(imageIndex, compressedFile);
            }
        } else {
            // A failed compression adds nothing, so both lists keep their length.
            compressImage(result);
            if (compressedFile != null) {
                imagePaths.add(result);
                imageFiles.add(compressedFile);
            }
        }
        // The grid and button are refreshed in every case, including a failed pick.
        imageAdapter.refresh();
        updateCommitButton();
    }
}
