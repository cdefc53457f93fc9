/*
 * Wraps the include_vercodev_loginnew tree, a LinearLayout root with one required EditText,
 * etFocus; inflate goes through bind, which throws if etFocus is absent.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class IncludeVercodevLoginnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFocus;

  private IncludeVercodevLoginnewBinding(@NonNull LinearLayout rootView, @NonNull EditText etFocus) {
    this.rootView = rootView;
    this.etFocus = etFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVercodevLoginnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVercodevLoginnewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced false and the view is added by hand so bind gets the inflated root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_vercodev_loginnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVercodevLoginnewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing et_focus, and id names it
    // in the message.
    missingId: {
      id = R.id.et_focus;
      EditText etFocus = ViewBindings.findChildViewById(rootView, id);
      if (etFocus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new IncludeVercodevLoginnewBinding((LinearLayout) rootView, etFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
