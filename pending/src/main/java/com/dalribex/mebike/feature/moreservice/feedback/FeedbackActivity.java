/*
 * Collects a feedback text and any picked images, then asks the presenter to submit them. Image
 * results from the source dialogs go to addImage, which runs compressImage to fill compressedFile
 * and then appends to, or replaces an entry in, the paired lists imagePaths and imageFiles; these
 * two lists must stay index-aligned. The text watcher keeps feedbackText trimmed and current, and
 * updateSubmitButton restyles the submit button after every text or image change. The contract
 * getters getFeedbackText and getImageFiles expose the same fields the activity edits.
 */
package com.dalribex.mebike.feature.moreservice.feedback;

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
import com.dalribex.mebike.dialog.ImageSourceDialog;
import com.dalribex.mebike.feature.image.ImageAdapter;
import com.dalribex.mebike.feature.image.OnImageAddListener;
import com.dalribex.mebike.feature.image.OnImageDeleteListener;
import com.dalribex.mebike.feature.image.OnItemClickListener;
import com.dalribex.mebike.util.FileUtils;
import com.dalribex.mebike.util.ResourceUtil;
import com.dalribex.mebike.util.StatusBarUtil;
import com.dalribex.mebike.util.ToastUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView{

    private TextView titleView2;
    private EditText feedbackEdit;
    private TextView countView;
    private RecyclerView imageRecyclerView;
    private TextView submitView;
    //数据
    private String feedbackText = "";
    /**
     * Holds the source path of each picked image for the grid; imageFiles holds the matching
     * compressed file at the same index, so every add, replace or remove must change both lists
     * together.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<File> imageFiles = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * imageFile and compressedFile are overwritten by each compressImage call; addImage reads
     * compressedFile right after that call to decide whether the pick is kept.
     */
    private File imageFile;//原图
    private File compressedFile;//压缩图

    /**
     * replacingImage and clickedPosition are set by the dialog callbacks before a picker opens and
     * are read later in addImage, so the most recent dialog choice decides whether a result
     * replaces or appends.
     */
    private boolean replacingImage = false;//是否替换图片，true是，false否
    private int clickedPosition;//被点击过的位置
    /**
     * Built in onInitView with this activity as both arguments; setViewClick calls submitFeedback
     * on it.
     */
    private FeedbackPresenterImpl presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast presenter goes to bindPresenter, whose body is empty in this class; submission
        // uses the presenter field created in onInitView instead.
        this.bindPresenter((FeedbackContract.FeedbackPresenter) presenter);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new FeedbackPresenterImpl(this, this);
        titleView2 = (TextView) findViewById(R.id.feedbackTitle);
        feedbackEdit = (EditText) findViewById(R.id.feedbackEdittext);
        countView = (TextView) findViewById(R.id.feedbackCanInputTextView);
        imageRecyclerView = (RecyclerView) findViewById(R.id.feedBackRecyclerView);
        submitView = (TextView) findViewById(R.id.feedBackOkTextView);
        clickWithDelay(submitView,1);
        // feedbackText is still empty at this point, so the button starts in the disabled style.
        updateSubmitButton();

        // The image grid shows four cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is built from imagePaths, and every change to that list below is followed by
        // imageAdapter.refresh().
        imageAdapter = new ImageAdapter(this, imagePaths);
        imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnImageDeleteListener(new OnImageDeleteListener() {//已存在的图片的点击监听
            @Override
            public void onExistingImageClick(final int position) {//已存在的图片的点击监听
                // Passing true marks the dialog opened from an existing image; the add slot's
                // dialog passes false.
                final ImageSourceDialog imageSourceDialog = new ImageSourceDialog(FeedbackActivity.this, true);
                imageSourceDialog.showDialog();
                imageSourceDialog.setImageSourceListener(new ImageSourceDialog.ImageSourceListener() {
                    @Override
                    public void onTakePhoto(String s) {
                        //拍照
                        replacingImage = true;
                        // Remembering the tapped index lets addImage put the new image back into
                        // this same slot.
                        clickedPosition = position;
                        // The path handed to this callback goes to addImage, which compresses it
                        // and, because replacingImage is true, swaps it in at clickedPosition.
                        Album.a(FeedbackActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String path) {
                                addImage(path);
                            }
                        }).a();
                    }

                    @Override
                    public void onChooseFromAlbum(String s) {
                        //从相册选择
                        replacingImage = true;
                        clickedPosition = position;
                        // replacingImage was set to true just above, so limit is always 1 on this
                        // path; with three images already present it is still 1.
                        int limit = replacingImage ? 1 : 4 - imageFiles.size();
                        Album.b(FeedbackActivity.this).a()
                                .a(true).a(2).b(limit)
                                .a(Widget.a(FeedbackActivity.this).a("选择图片").a())
                                .a(new com.yanzhenjie.album.a_2<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void a(@NonNull ArrayList<AlbumFile> result) {
                                        // Each returned entry is passed to addImage in order; in
                                        // replace mode each call rewrites clickedPosition, so with
                                        // more than one result the last one stays.
                                        for (AlbumFile file : result) {
                                            addImage(file.a());
                                        }
                                    }
                                }).b(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String message) {
                            }
                        }).a();

                    }

                    @Override
                    public void onDelete(String s) {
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
                final ImageSourceDialog imageSourceDialog = new ImageSourceDialog(FeedbackActivity.this, false);
                imageSourceDialog.showDialog();
                imageSourceDialog.setImageSourceListener(new ImageSourceDialog.ImageSourceListener() {

                    @Override
                    public void onTakePhoto(String s) {
                        //拍照
                        replacingImage = false;
                        clickedPosition = position;
                        Album.a(FeedbackActivity.this).d().a(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String path) {
                                addImage(path);
                            }
                        }).a();

                    }

                    @Override
                    public void onChooseFromAlbum(String s) {
                        //从相册选择
                        replacingImage = false;
                        clickedPosition = position;
                        // replacingImage is false here, so limit is 4 minus the current image
                        // count: with one image, three more may be picked; with four, the limit is
                        // 0.
                        int limit = replacingImage ? 1 : 4 - imageFiles.size();
                        Album.b(FeedbackActivity.this).a()
                                .a(true).a(2).b(limit)
                                .a(Widget.a(FeedbackActivity.this).a("选择图片").a())
                                .a(new com.yanzhenjie.album.a_2<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void a(@NonNull ArrayList<AlbumFile> result) {
                                        // Each selected entry is compressed and appended in the
                                        // order returned.
                                        for (AlbumFile file : result) {
                                            addImage(file.a());
                                        }
                                    }
                                }).b(new com.yanzhenjie.album.a_2<String>() {
                            @Override
                            public void a(@NonNull String message) {
                            }
                        }).a();
                    }

                    @Override
                    public void onDelete(String s) {
                        //删除
                        imagePaths.remove(position);
                        // Drops the entry at the listener's position from both lists, just as the
                        // existing-image dialog does.
                        imageFiles.remove(position);
                        updateSubmitButton();
                        imageAdapter.refresh();
                    }
                });
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        //edittext监听
        feedbackEdit.addTextChangedListener(new TextWatcher() {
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
                feedbackText = feedbackEdit.getText().toString().trim();
                updateSubmitButton();
            }
        });

        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        // Only an empty trimmed text blocks submission here, with a toast; having no images is
        // allowed.
        if (v == submitView) {
            if (TextUtils.isEmpty(feedbackText)) {
                ToastUtil.showToast(this, "请输入您的建议");
                return;
            }
            presenter.submitFeedback();
        }
    }

    /**
     * Builds a file URI from the raw path, resolves it through FileUtils, and passes the resulting
     * file to the a_2 builder with JPEG format and the public pictures directory. An IOException
     * in either step is only logged and leaves compressedFile null, which addImage treats as a
     * failed pick.
     */
    private void compressImage(String path) {
        Uri uri = Uri.parse("file://" + path);
        // Both fields are cleared first so that a failure in this call cannot leave the previous
        // image's file for addImage to reuse.
        imageFile = null;
        compressedFile = null;
        try {
            imageFile = FileUtils.getFileFromUri(this, uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The second step runs only when the URI could be resolved to a file.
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
        // Only the look of the button changes here; setViewClick still receives taps and does its
        // own empty-text check.
        if (!TextUtils.isEmpty(feedbackText)) {
            submitView.setBackgroundResource(R.drawable.a_round_button_selector);
            submitView.setTextColor(ResourceUtil.getColor(R.color.a_button_normal_text_color));
        } else {
            submitView.setBackgroundResource(R.drawable.round_cannot_click_background);
            submitView.setTextColor(ResourceUtil.getColor(R.color.c_button_text_color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 1002 and 1003 are kept from the base class; every other code
        // is forwarded.
        if (requestCode != 1002 && requestCode != 1003) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void bindPresenter(FeedbackContract.FeedbackPresenter presenter) {
    }

    @Override
    public List<File> getImageFiles() {
        return imageFiles;
    }

    @Override
    public String getFeedbackText() {
        return feedbackText;
    }

    @Override
    protected void onDestroy() {
        // Only the references are dropped; no file on disk is deleted here.
        if (compressedFile != null) {
            compressedFile = null;
        }
        if (imageFile != null) {
            imageFile = null;
        }
        super.onDestroy();
    }

    /**
     * Compression runs first; if it yields no file, both lists stay as they were, but the grid and
     * button are refreshed anyway.
     */
    private void addImage(String path) {
        compressImage(path);
        if (compressedFile != null) {
            if (replacingImage) {
                // Replacement removes and then inserts at the same index: with paths [a, b, c] and
                // clickedPosition 1, a new path d gives [a, d, c], and imageFiles changes the same
                // way.
                imagePaths.remove(clickedPosition);
                imageFiles.remove(clickedPosition);
                imagePaths.add(clickedPosition,path);
                imageFiles.add(clickedPosition,compressedFile);
            } else {
                // Appending keeps the two lists aligned because both grow by one at the end.
                imagePaths.add(path);
                imageFiles.add(compressedFile);
            }
        }
        imageAdapter.refresh();
        //更新按钮状态
        updateSubmitButton();
    }
}
