/*
 * Shows a vertical list of seven fixed introduction images under a top bar with a title and a back
 * icon. initData fills pictureResIds in display order and hands that list to
 * IntroducePictureAdapter. onDestroy clears the list and drops the reference before the base
 * teardown.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalribex.appointment.ui.order.MultiActionClickListener;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.main.adapter.IntroducePictureAdapter;
import com.velnono.base.util.DensityUtil;
import com.velnono.base.widget.TopBar;
import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

/**
 * The ARouter path lets other modules open this screen by that string instead of by its class.
 */
@Route(path = "/app/use/function")
public class MireBexFunctionActivity extends BaseActivity{

    public TopBarLayout topBarLayout;
    public RecyclerView pictureRecyclerView;
    /**
     * The adapter receives this list instance, and its order is the display order.
     */
    public ArrayList<Integer> pictureResIds = new ArrayList<>();
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_use_bike_function;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        topBarLayout=findViewById(R.id.mTopBarLayout);
        pictureRecyclerView=findViewById(R.id.pictureRecyclerView);

        // Images are added in numeric order, from 1 to 7.
        pictureResIds.add(R.mipmap.introduce_picture_1);
        pictureResIds.add(R.mipmap.introduce_picture_2);
        pictureResIds.add(R.mipmap.introduce_picture_3);
        pictureResIds.add(R.mipmap.introduce_picture_4);
        pictureResIds.add(R.mipmap.introduce_picture_5);
        pictureResIds.add(R.mipmap.introduce_picture_6);
        pictureResIds.add(R.mipmap.introduce_picture_7);

        pictureRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        IntroducePictureAdapter adapter = new IntroducePictureAdapter(this,pictureResIds);
        pictureRecyclerView.setAdapter(adapter);


        topBarLayout.setTitle(R.string.use_bike_function);
        // The back icon is 19 dp, turned into pixels for the current screen density.
        int iconSize = DensityUtil.dp2px(this, 19.0F);
        TopBar topBar = topBarLayout.topBar;
        (topBar != null ? topBar.setLeftIcon(R.mipmap.back_black_icon, iconSize) : null).setOnClickListener(new MultiActionClickListener(this, 18));
    }
    @Override
    public final void onDestroy() {

        // Cleared and nulled before super.onDestroy. Nothing may read pictureResIds after this.
        pictureResIds.clear();
        pictureResIds=null;
        super.onDestroy();
    }
}
