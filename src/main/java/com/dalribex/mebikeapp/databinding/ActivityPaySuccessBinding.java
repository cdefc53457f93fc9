/*
 * Binds the pay-success layout's image view and two text views to final fields, resolved once by
 * bind, either after inflate or from an existing root. bind checks the three children in order and
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView toMainButtonTv;

  @NonNull
  public final TextView toOrdersButtonTv;

  private ActivityPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successImageView, @NonNull TextView toMainButtonTv,
      @NonNull TextView toOrdersButtonTv) {
    this.rootView = rootView;
    this.successImageView = successImageView;
    this.toMainButtonTv = toMainButtonTv;
    this.toOrdersButtonTv = toOrdersButtonTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView call below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // With three lookups, a missing toMainButtonTv leaves id at R.id.toMainButtonTv and skips the
    // toOrdersButtonTv lookup, so only one gap is reported per call.
    missingId: {
      id = R.id.successImageView;
      ImageView successImageView = (ImageView) AppUtils.findChildViewById(R.id.successImageView, rootView);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.toMainButtonTv;
      TextView toMainButtonTv = (TextView) AppUtils.findChildViewById(R.id.toMainButtonTv, rootView);
      if (toMainButtonTv == null) {
        break missingId;
      }

      id = R.id.toOrdersButtonTv;
      TextView toOrdersButtonTv = (TextView) AppUtils.findChildViewById(R.id.toOrdersButtonTv, rootView);
      if (toOrdersButtonTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all three children exist.
      return new ActivityPaySuccessBinding((ConstraintLayout) rootView, successImageView,
          toMainButtonTv, toOrdersButtonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
