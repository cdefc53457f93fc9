/*
 * Dialog fragment that shows the notices passed in its arguments as a carousel of ad images with a
 * row of page dots. Tapping an image opens that notice's page. initViews reads the parcelable list
 * under the key "data" and copies it into a new AdvertDialogPagerAdapter. When there is more than
 * one notice, it builds one dot per notice, with the first one marked selected. The close button
 * dismisses the dialog, and onDestroy releases the carousel.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.widget.CarouselViewPager;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import java.util.ArrayList;
import java.util.List;

import app.navigation.ActivityNavigator;
import app.navigation.DensityUtils;

public class AdvertDialog extends BaseCompatDialogFragment {
  public AdvertDialogPagerAdapter pagerAdapter;
  public LinearLayout dotLayout;
  public int dotSize;
  public CarouselViewPager viewPager;

  public final ArrayList dotViews = new ArrayList<>();
  public ArrayList notices = new ArrayList<>();

  public int selectedIndex;

  @Override
  public final void initViews() {
    viewPager = (CarouselViewPager) rootView.findViewById(R.id.vpActivityImageView);
    dotLayout = (LinearLayout) rootView.findViewById(R.id.docLayout);
    ImageView closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
    closeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dismissAllowingStateLoss();
          }
        });
    // Dot diameter in pixels, also used as the left gap between dots.
    dotSize = DensityUtils.dp2px(getContext(), 8.0F);
    Bundle bundle = getArguments();

    if (null != bundle) {
      notices = bundle.getParcelableArrayList("data");
      // If the arguments hold no list, setup stops here, leaving only the close button wired and
      // the pager without an adapter.
      if (null == notices) {
        return;
      }

      Context context = getContext();
      AdvertDialogPagerAdapter adapter = new AdvertDialogPagerAdapter(0);
      ArrayList<NoticeResponse.DataBean.NoticeVosBean> list = new ArrayList<>();
      adapter.items = list;
      // The new list is filled from notices, so the adapter holds its own list rather than the
      // notices reference.
      list.clear();
      list.addAll(notices);
      adapter.context = context;
      pagerAdapter = adapter;
      viewPager.setAdapter(pagerAdapter);
      dotLayout.removeAllViews();
      pagerAdapter.listener =
          new AdvertDialogPagerAdapter.OnAdvertClickListener() {
            @Override
            public void onAdvertClick(int position) {
              if (notices.size() != 0) {
                int size = notices.size();
                // The pager reports an ever-growing virtual position, so it is folded back onto
                // the list; for example, position 7 with 3 notices gives index 1.
                int index = position % size;
                List current = notices;
                // Only notices with a non-empty href open anything; taps on the others do nothing.
                if (current != null
                    && current.size() - 1 >= index
                    && !TextUtils.isEmpty(
                        ((NoticeResponse.DataBean.NoticeVosBean) notices.get(index)).getHrefUrl())) {
                  ActivityNavigator.openNotice(
                      getActivity(), (NoticeResponse.DataBean.NoticeVosBean) notices.get(index));
                }
              }
            }
          };

      // A single notice gets no dots, matching the adapter's page count of 1 for a one-item list.
      if (notices.size() != 1) {
        for (int i = 0; i < notices.size(); i++) {
          ImageView imageView = new ImageView(getContext());

          ViewGroup.MarginLayoutParams layoutParams =
                  new LinearLayout.LayoutParams(dotSize, dotSize);

          if (i == 0) {
            selectedIndex = 0;
            imageView.setImageResource(R.drawable.round_fed130_8dp);
          } else {
            // Each dot after the first is pushed right by one dot width, and the first has no
            // margin.
            layoutParams.setMargins(dotSize, 0, 0, 0);
            imageView.setImageResource(R.drawable.round_333333_6dp);
          }

          imageView.setLayoutParams(layoutParams);
          dotLayout.addView(imageView);
          dotViews.add(imageView);
        }
      }

      viewPager.setPageChangeListener(new CarouselViewPager.PageChangeListener(){

      });
    }
  }

  @Override
  public final int getLayoutId() {
    return R.layout.dialog_advert;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (null != viewPager) {
      viewPager.release();
    }
  }

}
