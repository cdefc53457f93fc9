/*
 * Shows a dialog that cannot be cancelled and pages through two fixed hint entries, each made of
 * an image, a title and a text, in a ViewPager. initViews builds the entry list and hands that
 * same list to the inner PagerAdapter, which inflates one page view for each position. The next
 * button compares currentPosition with the last index: before the last entry it moves the pager
 * forward one page, and on the last entry it dismisses the dialog. A PageChangeListener built with
 * this dialog is attached to the pager.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebikeapp.data.response.area.FreeDivingAreaResponse;
import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import screen.ScreenUtils;
import app.callback.PageChangeListener;
import app.navigation.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeDrivingAreaDialog extends BaseCompatDialogFragment implements View.OnClickListener {

	public ViewPager viewPager;

	public TextView nextButton;

	public ArrayList<FreeDivingAreaResponse> areaList;

	/**
	 * Starts at 0 and is compared with areaList's last index in onClick to decide between
	 * advancing and dismissing.
	 */
	public int currentPosition;

	@Override
	public final void initViews() {
		// With cancelling turned off, the dialog closes only through the dismiss call in onClick.
		setCancelable(false);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
		nextButton = (TextView) rootView.findViewById(R.id.nextButton);
		nextButton.setOnClickListener(this);

		areaList = new ArrayList<>();
		areaList.add(new FreeDivingAreaResponse("请在可骑行区域内行驶", "红色曲线范围为可骑行区域,\n超出可骑行范围无法继续供电且强制断电", R.mipmap.free_area_picture_1));
		areaList.add(new FreeDivingAreaResponse("请不要驶入禁行区域", "黑色区域为禁行区域", R.mipmap.free_area_picture_2));

		FreeAreaPagerAdapter adapter = new FreeAreaPagerAdapter();
		// The adapter gets the same list object, so its page count follows areaList.
		adapter.items = areaList;
		adapter.inflater = LayoutInflater.from(getContext());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
	}

	public final class FreeAreaPagerAdapter extends PagerAdapter {

		public List<FreeDivingAreaResponse> items;

		public LayoutInflater inflater;

		@Override
		public final int getCount() {
			// A null list gives zero pages instead of throwing.
			return items == null ? 0 : items.size();
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			// Matches because instantiateItem returns the page view itself as the page key.
			return view == object;
		}

		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent, so the container.addView call below is what attaches the
			// page before the view is returned as its key.
			View view = inflater.inflate(R.layout.item_service_area, null);
			ImageView pictureImageView = (ImageView) view.findViewById(R.id.pictureImageView);
			TextView titleTextView = (TextView) view.findViewById(R.id.titleTextView);
			TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);

			pictureImageView.setImageResource(items.get(position).getResId());
			titleTextView.setText(items.get(position).getTitle());
			contentTextView.setText(items.get(position).getContent());

			container.addView(view);
			return view;
		}

		@Override
		public final void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem returned for this position.
			container.removeView((View) object);
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.dialog_free_hint;
	}

	@Override
	public final int getDialogWidth() {
		int[] screenSize = ScreenUtils.getScreenSize();
		// Uses the first entry of ScreenUtils.getScreenSize() minus the pixel value DensityUtils
		// gives for 86dp, so the dialog leaves a fixed dp margin at any density.
		return screenSize[0] - DensityUtils.dpToPx(getContext(), 86.0F);
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.nextButton) {
			// With two entries, the last index is 1: position 0 moves the pager to page 1, and
			// position 1 dismisses.
			if (currentPosition != areaList.size() - 1) {
				viewPager.setCurrentItem(currentPosition + 1);

			} else {
				dismiss();
			}
		}
	}
}
