/*
 * Wraps the activity_renew_manager layout so callers get its root LinearLayout and its
 * TopBarLayout without looking them up by id. Both inflate overloads end in bind, which finds the
 * child and throws if it is absent. Only after that check does bind reach the private constructor,
 * so every instance holds non-null views.
 */
package com.dalribex.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.energy.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityRenewManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout topBarLayout;

  private ActivityRenewManagerBinding(@NonNull LinearLayout rootView, @NonNull TopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for the root
    // without attaching it; the addView below does the attaching, and a true flag with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_renew_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new ActivityRenewManagerBinding((LinearLayout) rootView, topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
