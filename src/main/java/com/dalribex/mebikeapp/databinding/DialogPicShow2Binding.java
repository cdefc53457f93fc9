/*
 * Binds dialog_pic_show2, which has an ImageView, a TextView and a ViewPager under a LinearLayout
 * root. inflate builds the tree, bind checks that the three children exist, and the private
 * constructor stores them as final fields. No pager adapter or text is set here.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.mmuu.travel.client.R;

public final class DialogPicShow2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButtonIv;

  @NonNull
  public final TextView picNumTv;

  /**
   * This is the androidx.viewpager ViewPager, so any adapter given to it must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager picShowViewPager;

  private DialogPicShow2Binding(@NonNull LinearLayout rootView, @NonNull ImageView closeButtonIv, @NonNull TextView picNumTv, @NonNull ViewPager picShowViewPager) {
    this.rootView = rootView;
    this.closeButtonIv = closeButtonIv;
    this.picNumTv = picNumTv;
    this.picShowViewPager = picShowViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicShow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicShow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_show2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicShow2Binding bind(@NonNull View rootView) {
    int id;
    // The search order is closeButtonIv, pic_num_tv, pic_show_view_pager. Whichever is null first
    // leaves id naming it, and the thrown message uses that resource name. A layout missing only
    // the pager therefore reports pic_show_view_pager.
    missingId: {
      id = R.id.closeButtonIv;
      ImageView closeButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonIv == null) {
        break missingId;
      }

      id = R.id.pic_num_tv;
      TextView picNumTv = ViewBindings.findChildViewById(rootView, id);
      if (picNumTv == null) {
        break missingId;
      }

      id = R.id.pic_show_view_pager;
      ViewPager picShowViewPager = ViewBindings.findChildViewById(rootView, id);
      if (picShowViewPager == null) {
        break missingId;
      }

      return new DialogPicShow2Binding((LinearLayout) rootView, closeButtonIv, picNumTv, picShowViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
