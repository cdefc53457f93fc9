/*
 * Gives typed references to the six views of the relative-detail layout: a RecyclerView, an
 * ImageView, an EditText and three TextViews. Inflate builds the tree from the layout resource.
 * Bind fetches each child by id in constructor order and throws at the first missing one, so a
 * holder is never partly filled.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityRelativeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to LinearLayout, so any other root class fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmRenameTv;

  @NonNull
  public final ImageView editRemarkIv;

  @NonNull
  public final RecyclerView relativeDetailRv;

  @NonNull
  public final EditText remarkNameEt;

  @NonNull
  public final TextView remarkNameTv;

  @NonNull
  public final TextView removeBindTv;

  private ActivityRelativeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmRenameTv, @NonNull ImageView editRemarkIv, @NonNull RecyclerView relativeDetailRv, @NonNull EditText remarkNameEt, @NonNull TextView remarkNameTv, @NonNull TextView removeBindTv) {
    this.rootView = rootView;
    this.confirmRenameTv = confirmRenameTv;
    this.editRemarkIv = editRemarkIv;
    this.relativeDetailRv = relativeDetailRv;
    this.remarkNameEt = remarkNameEt;
    this.remarkNameTv = remarkNameTv;
    this.removeBindTv = removeBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelativeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, the call returns the layout's root rather than the parent, and that root
    // is what bind needs. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_relative_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelativeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.confirm_rename_tv;
      TextView confirmRenameTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmRenameTv == null) {
        break missingId;
      }

      id = R.id.edit_remark_iv;
      ImageView editRemarkIv = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkIv == null) {
        break missingId;
      }

      id = R.id.relative_detail_rv;
      RecyclerView relativeDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (relativeDetailRv == null) {
        break missingId;
      }

      id = R.id.remark_name_et;
      EditText remarkNameEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkNameEt == null) {
        break missingId;
      }

      id = R.id.remark_name_tv;
      TextView remarkNameTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkNameTv == null) {
        break missingId;
      }

      id = R.id.remove_bind_tv;
      TextView removeBindTv = ViewBindings.findChildViewById(rootView, id);
      if (removeBindTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new ActivityRelativeDetailBinding((LinearLayout) rootView, confirmRenameTv, editRemarkIv, relativeDetailRv, remarkNameEt, remarkNameTv, removeBindTv);
    }
    // If, say, remark_name_et is missing, id holds R.id.remark_name_et and the message shows that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
