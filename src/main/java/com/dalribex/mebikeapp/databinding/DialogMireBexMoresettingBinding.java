/*
 * Binds dialog_mire_bex_moresetting, giving typed access to a RecyclerView and a TextView inside a
 * LinearLayout root. inflate creates the tree and attaches it if asked, bind checks that both
 * children exist, and the private constructor stores them. Nothing here sets an adapter or text on
 * these views.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogMireBexMoresettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView moreSettingRv;

  @NonNull
  public final TextView moreSettingTopTv;

  private DialogMireBexMoresettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView moreSettingRv, @NonNull TextView moreSettingTopTv) {
    this.rootView = rootView;
    this.moreSettingRv = moreSettingRv;
    this.moreSettingTopTv = moreSettingTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMireBexMoresettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMireBexMoresettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mire_bex_moresetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMireBexMoresettingBinding bind(@NonNull View rootView) {
    int id;
    // If more_setting_rv is absent, the top text view is never searched and the exception names
    // more_setting_rv. If only more_setting_top_tv is absent, id has moved on and the message
    // names that view instead.
    missingId: {
      id = R.id.more_setting_rv;
      RecyclerView moreSettingRv = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingRv == null) {
        break missingId;
      }

      id = R.id.more_setting_top_tv;
      TextView moreSettingTopTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingTopTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type raises ClassCastException
      // rather than the NullPointerException used for missing children.
      return new DialogMireBexMoresettingBinding((LinearLayout) rootView, moreSettingRv, moreSettingTopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
