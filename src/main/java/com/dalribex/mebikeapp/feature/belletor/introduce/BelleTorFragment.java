/*
 * Fills one card introduction page: initData reads a serialized title bean and a background
 * resource id from the fragment arguments, looks up four views in the inflated root, and writes
 * the bean's texts and the background into them only when the bean is present.
 */
package com.dalribex.mebikeapp.feature.belletor.introduce;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.data.response.infinite.BelleTorIntroduceResponse;
import com.mmuu.travel.client.R;

/**
 * @Description: 无限卡介绍 子Fragment
 */

public class BelleTorFragment extends BaseFragmentNew {

    // 标题
    public TextView titleText;
    // 减币数量
    public TextView mibiCountText;
    // 专属限制
    public TextView timeLimitText;
    // 背景图
    public ImageView backgroundImage;

    public BelleTorIntroduceResponse.DataBean.TitileBean titleBean;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_infinite_card_introduce_item;
    }


    @Override
    public final void initData() {
        // A missing "titleBean" key gives null here, and then every view keeps its layout
        // defaults.
        titleBean = (BelleTorIntroduceResponse.DataBean.TitileBean) arguments.getSerializable("titleBean");
        backgroundImage = rootView.findViewById(R.id.backgroundImageView);
        titleText = rootView.findViewById(R.id.titleTextView);
        mibiCountText = rootView.findViewById(R.id.mibiCountTextView);
        timeLimitText = rootView.findViewById(R.id.timeLimitTextView);
        if (titleBean != null) {
            mibiCountText.setText(titleBean.getTitleFirst());
            // getInt returns 0 when "backgroundResId" is absent, and the background is set only
            // inside the null check.
            int resourceId = arguments.getInt("backgroundResId");
            backgroundImage.setBackgroundResource(resourceId);
            timeLimitText.setText(titleBean.getTitleSecond());
            titleText.setText(titleBean.getTitle());
        }

    }
}
