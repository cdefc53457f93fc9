/*
 * Binds layout_order_renew_auto, a LinearLayout root with a required CheckBox and TextView. The
 * inflate methods inflate without attaching, optionally add the root to parent, and call bind.
 * bind checks both ids in order and throws, naming the first absent one, so a returned holder
 * always has both fields set.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;

public final class LayoutOrderRenewAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoRenew;

  @NonNull
  public final TextView tvIntroduce;

  private LayoutOrderRenewAutoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAutoRenew, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.cbAutoRenew = cbAutoRenew;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRenewAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is then called.
   */
  @NonNull
  public static LayoutOrderRenewAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_renew_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cb_auto_renew is checked before tv_introduce, and id keeps the latest one, so the error names
   * the first view missing in that order.
   */
  @NonNull
  public static LayoutOrderRenewAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_auto_renew;
      // The lookup is cast to CheckBox at this assignment, so a view of another class under
      // cb_auto_renew throws ClassCastException rather than reporting a missing id.
      CheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRenew == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      return new LayoutOrderRenewAutoBinding((LinearLayout) rootView, cbAutoRenew, tvIntroduce);
    }
    // For example, if cb_auto_renew is present but tv_introduce is not, id is still
    // R.id.tv_introduce, and the message ends in id/tv_introduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
