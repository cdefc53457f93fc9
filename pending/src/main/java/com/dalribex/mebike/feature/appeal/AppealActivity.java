/*
 * Lets the user file an appeal for an order: it loads appeal reasons through AppealPresenterImpl
 * into a reason list, collects up to four pictures and an optional advice text, and hands off to
 * the presenter on submit. Reasons and pictures live in lists that the adapters share, so
 * setReasons, addPicture and the delete handlers change them in place and then notify the adapter.
 * Pictures are kept in two parallel lists: the chosen paths for display and their compressed files
 * for upload. Every add, replace or delete touches both lists at the same index. The submit button
 * only looks enabled, and only submits, once a reason has been chosen, and dismissing the result
 * dialog closes the page.
 */
package com.dalribex.mebike.feature.appeal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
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
import com.dalribex.mebike.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebike.dialog.ImageSourceDialog;
import com.dalribex.mebike.feature.picture.ImageAdapter;
import com.dalribex.mebike.feature.picture.OnImageAddListener;
import com.dalribex.mebike.feature.picture.OnImageDeleteListener;
import com.dalribex.mebike.feature.picture.OnItemClickListener;
import com.dalribex.mebike.feature.appeal.contract.AppealPresenter;
import com.dalribex.mebike.feature.appeal.contract.AppealView;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.DialogUtil;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.StatusBarUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.a_2;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 申诉界面
 */
public class AppealActivity extends BaseActivity implements AppealView {
    /**
     * 订单信息
     */
    private String orderNo;
    /**
     * 申诉理由
     */
    private String selectedReason;
    /**
     * 理由列表
     */
    private RecyclerView reasonRecyclerView;

    /**
     * Shared with reasonAdapter; setReasons refills this same object instead of replacing it, so
     * the adapter keeps seeing the current data.
     */
    private List<AppealReasonResponse.DataBean> reasonList;
    private AppealReasonAdapter reasonAdapter;
    /**
     * 其他建议
     */
    private EditText adviceEditText;
    /**
     * 可输入字数
     */
    private TextView adviceNumText;
    /**
     * Starts empty rather than null, so getAdviceText returns an empty string when nothing was
     * typed.
     */
    private String adviceText = "";
    /**
     * 图片列表
     */
    private RecyclerView pictureRecyclerView;
    /**
     * Paths shown by pictureAdapter; index i here always matches index i in compressPictureList.
     */
    private List<String> pictureList;
    /**
     * Compressed files returned by getPictureFiles; its size also caps album picks at 4 minus this
     * size.
     */
    private List<File> compressPictureList;
    private ImageAdapter pictureAdapter;
    /**
     * 提交按钮
     */
    private TextView okText;
    private AppealPresenterImpl presenter;
    /**
     * Grid slot the current pick is for; addPicture reads it only in replace mode.
     */
    private int currentPictureNum;
    /**
     * True when the pick replaces an existing picture (the delete-dialog path) and false when it
     * appends (the add-dialog path); addPicture branches on it.
     */
    private boolean isUpdate = false;
    /**
     * Item id of the chosen reason, not its position; -1 means none is chosen and keeps submit
     * blocked.
     */
    private int selectedReasonIndex = -1;
    /**
     * Set only when the last reason in the list is chosen.
     */
    private boolean isOtherReason = false;

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if a presenter of another type is passed.
        attachPresenter((AppealPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // orderNo stays null when the page was started without this extra.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // The lists are created before the adapters are built on them, because the adapters keep
        // these references.
        pictureList = new ArrayList<>();
        compressPictureList = new ArrayList<>();
        reasonList = new ArrayList<AppealReasonResponse.DataBean>(8);
        presenter = new AppealPresenterImpl(this, this);
        presenter.loadReasons();

        reasonRecyclerView = findViewById(R.id.reasonAppealRv);
        adviceEditText = findViewById(R.id.adviceAppealEt);
        adviceNumText = findViewById(R.id.adviceNumAppealTv);
        pictureRecyclerView = findViewById(R.id.pictureAppealRv);
        okText = findViewById(R.id.appealOkTv);
        clickWithDelay(okText, 1);

        reasonAdapter = new AppealReasonAdapter(this, reasonList);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        reasonRecyclerView.setLayoutManager(layoutManager);
        reasonRecyclerView.setNestedScrollingEnabled(false);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setReasonListener(new AppealReasonAdapter.AppealReasonListener() {
            @Override
            public void onReasonSelected(int position, int itemId, String reason) {
                // The adapter's item id, not the position, becomes the value returned by
                // getSelectedReasonIndex.
                selectedReasonIndex = itemId;
                selectedReason = reason;
                // Only the last position counts as the other reason; for example, with five
                // reasons that is position 4.
                if (position == (reasonList.size() - 1)) {
                    isOtherReason = true;
                } else {
                    isOtherReason = false;
                }
                updateSubmitState();
            }
        });

        // Four columns, matching the four-picture limit used for album picks.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        pictureRecyclerView.setLayoutManager(gridLayoutManager);
        pictureRecyclerView.setNestedScrollingEnabled(false);

        pictureAdapter = new ImageAdapter(this, pictureList);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnImageDeleteListener(new OnImageDeleteListener() {
            @Override
            public void onImageDelete(final int position) {
                // Opened for an existing picture (second argument true); any pick from here
                // replaces the picture at position.
                final ImageSourceDialog dialog = new ImageSourceDialog(AppealActivity.this, true);
                dialog.show();
                dialog.setListener(new ImageSourceDialog.ImageSourceListener() {
                    @Override
                    public void onCameraSelected(String filePath) {
                        // Replace mode: addPicture will swap the entry at position instead of
                        // appending.
                        isUpdate = true;
                        currentPictureNum = position;
                        Album.a(AppealActivity.this)
                                .d()
                                .a(new a_2<String>() {
                                    @Override
                                    public void a(@NonNull String result) {
                                        addPicture(result);
                                    }
                                })
                                .a();
                    }

                    @Override
                    public void onAlbumSelected(String filePath) {
                        isUpdate = true;
                        currentPictureNum = position;
                        // isUpdate was set just above, so maxCount is always 1 in this path.
                        int maxCount = isUpdate ? 1 : (4 - compressPictureList.size());
                        Album.b(AppealActivity.this)
                                .a()
                                .a(true)
                                .a(2)
                                .b(maxCount)
                                .a(Widget.a(AppealActivity.this)
                                        .a("选择图片")
                                        .a())
                                .a(new a_2<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void a(@NonNull ArrayList<AlbumFile> result) {
                                        // Each returned file is compressed and stored through
                                        // addPicture in turn.
                                        for (AlbumFile albumFile : result) {
                                            addPicture(albumFile.a());
                                        }
                                    }
                                })
                                .b(new a_2<String>() {
                                    @Override
                                    public void a(@NonNull String result) {

                                    }
                                })
                                .a();
                    }

                    @Override
                    public void onDeleteSelected(String filePath) {
                        // Both lists lose the same index so they stay parallel, and then the
                        // adapter is told the whole set changed.
                        pictureList.remove(position);
                        compressPictureList.remove(position);
                        updateSubmitState();
                        pictureAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        pictureAdapter.setOnImageAddListener(new OnImageAddListener() {
            @Override
            public void onImageAdd(final int position) {
                // Opened for the add slot (second argument false), so picks from here append to
                // the lists.
                final ImageSourceDialog dialog = new ImageSourceDialog(AppealActivity.this, false);
                dialog.show();
                dialog.setListener(new ImageSourceDialog.ImageSourceListener() {
                    @Override
                    public void onCameraSelected(String filePath) {
                        isUpdate = false;
                        currentPictureNum = position;
                        Album.a(AppealActivity.this)
                                .d()
                                .a(new a_2<String>() {
                                    @Override
                                    public void a(@NonNull String result) {
                                        addPicture(result);
                                    }
                                })
                                .a();
                    }

                    @Override
                    public void onAlbumSelected(String filePath) {
                        isUpdate = false;
                        currentPictureNum = position;
                        // isUpdate is false here, so maxCount is 4 minus the pictures held; with 3
                        // already added, at most 1 more may be picked.
                        int maxCount = isUpdate ? 1 : (4 - compressPictureList.size());
                        Album.b(AppealActivity.this)
                                .a()
                                .a(true)
                                .a(2)
                                .b(maxCount)
                                .a(Widget.a(AppealActivity.this)
                                        .a("选择图片")
                                        .a())
                                .a(new a_2<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void a(@NonNull ArrayList<AlbumFile> result) {
                                        for (AlbumFile albumFile : result) {
                                            addPicture(albumFile.a());
                                        }
                                    }
                                })
                                .b(new a_2<String>() {
                                    @Override
                                    public void a(@NonNull String result) {

                                    }
                                })
                                .a();
                    }

                    @Override
                    public void onDeleteSelected(String filePath) {
                        pictureList.remove(position);
                        compressPictureList.remove(position);
                        updateSubmitState();
                        pictureAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Tapping a picture does nothing.
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        adviceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start plus count is where the changed text ends and is taken as the used length;
                // typing a fifth character gives start 4 and count 1, so 195 is shown. Anything
                // past 200 is clamped to 0.
                int number = 200 - start - count;
                if (number < 0) {
                    number = 0;
                }
                adviceNumText.setText("还可输入" + number + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so input of only whitespace becomes an empty string.
                adviceText = adviceEditText.getText().toString().trim();
                updateSubmitState();
            }
        });
        // Runs once so the button starts in the disabled look, since no reason is chosen yet.
        updateSubmitState();
        StatusBarUtil.setStatusBarTransparent(this);
    }

    /**
     * Only the reason choice decides the button look; advice text and pictures call this too but
     * don't change it. The button stays clickable either way, and setViewClick does the real
     * check.
     */
    private void updateSubmitState() {
        if (selectedReasonIndex == -1) {
            okText.setBackgroundResource(R.drawable.round_cannot_click_background);
            okText.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
        } else {
            okText.setBackgroundResource(R.drawable.a_round_button_selector);
            okText.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
        }
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        if (view == okText) {
            // With no reason chosen, a click retries loading reasons if none have arrived yet,
            // then tells the user to pick one and stops before submitting.
            if (selectedReasonIndex == -1) {
                if (CollectionUtils.isEmpty(reasonList)) {
                    presenter.loadReasons();
                }
                ToastUtil.show(this, "请先选择申诉理由");
                return;
            }
            presenter.submitAppeal();
        }
    }

    @Override
    public int getSelectedReasonIndex() {
        // Returns -1 until a reason is picked.
        return selectedReasonIndex;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getSelectedReason() {
        return selectedReason;
    }

    @Override
    public List<File> getPictureFiles() {
        // Returns the live list, not a copy, so later picture changes show through.
        return compressPictureList;
    }

    @Override
    public String getAdviceText() {
        return adviceText;
    }

    @Override
    public void setReasons(List<AppealReasonResponse.DataBean> reasons) {
        // Clearing and then calling addAll keeps the same list object that the adapter holds.
        reasonList.clear();
        reasonList.addAll(reasons);
        reasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResultDialog(String msg) {
        // The message travels in the fragment arguments under the key message.
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        dialogFragment.setArguments(bundle);
        DialogUtil.showDialogFragment(this, getSupportFragmentManager(), dialogFragment);
        // Dismissing the dialog closes the page.
        dialogFragment.setDismissListener(new MessageDialogFragment.DismissListener() {

            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    private File sourceFile;
    private File compressedFileFromPath;

    /**
     * Resolves the path to a file and compresses it, writing into the fields below, which
     * addPicture reads right after the call. Both are cleared first, so an IOException is only
     * logged and leaves them null.
     */
    private void compressPicture(String filePath) {
        Uri uri = Uri.parse("file://" + filePath);
        sourceFile = null;
        compressedFileFromPath = null;
        try {
            sourceFile = FileUtils.getFileFromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sourceFile != null) {
            try {
                compressedFileFromPath = new a.a.a.a_2(this)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 1002 and 1003 stop here and never reach the base class; every
        // other result is passed on.
        if (requestCode != 1002 && requestCode != 1003) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the last source and compressed files.
        compressedFileFromPath = null;
        sourceFile = null;
        super.onDestroy();
    }

    /**
     * Adds or replaces a picture depending on isUpdate. In replace mode both entries at
     * currentPictureNum are removed and the new path goes into the same slot, so the grid order
     * stays put. The path and compressed file are stored only when compression produced one.
     */
    private void addPicture(String filePath) {
        // The old entries are removed before compressing, so if compression fails this slot
        // disappears and both lists shrink by one.
        if (isUpdate) {
            pictureList.remove(currentPictureNum);
            compressPictureList.remove(currentPictureNum);
            compressPicture(filePath);
            if (compressedFileFromPath != null) {
                // Inserting at the same index puts the new picture where the old one was.
                pictureList.add(currentPictureNum, filePath);
                compressPictureList.add(currentPictureNum, compressedFileFromPath);
            }
        } else {
            compressPicture(filePath);
            if (compressedFileFromPath != null) {
                pictureList.add(filePath);
                compressPictureList.add(compressedFileFromPath);
            }
        }
        // The adapter is refreshed even when nothing was added.
        pictureAdapter.notifyDataSetChanged();
    }

    public void attachPresenter(AppealPresenter appealPresenter) {
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal;
    }
}
