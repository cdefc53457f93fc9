/*
 * Binds the include_map_view layout, a LinearLayout root with one required child, search_route.
 * The inflate overloads inflate the layout and hand the root to bind, which returns a binding only
 * if that child exists and otherwise throws NullPointerException naming its id.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class IncludeMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so whatever widget carries search_route is accepted, and callers must cast
   * to use anything beyond View methods.
   */
  @NonNull
  public final View searchRoute;

  private IncludeMapViewBinding(@NonNull LinearLayout rootView, @NonNull View searchRoute) {
    this.rootView = rootView;
    this.searchRoute = searchRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_route;
      View searchRoute = ViewBindings.findChildViewById(rootView, id);
      if (searchRoute == null) {
        break missingId;
      }

      return new IncludeMapViewBinding((LinearLayout) rootView, searchRoute);
    }
    // With one lookup, id is always R.id.search_route when this line is reached, so the message
    // names package:id/search_route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
