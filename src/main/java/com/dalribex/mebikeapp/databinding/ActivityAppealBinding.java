/*
 * Binds the activity_appeal layout and exposes a text input, two text views and a list as typed
 * fields. inflate creates the view tree and hands it to bind, which finds each child by id. bind
 * constructs the binding only when all four children exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adviceAppealEt;

  @NonNull
  public final TextView adviceNumAppealTv;

  @NonNull
  public final TextView appealOkTv;

  @NonNull
  public final RecyclerView reasonAppealRv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText adviceAppealEt, @NonNull TextView adviceNumAppealTv, @NonNull TextView appealOkTv, @NonNull RecyclerView reasonAppealRv) {
    this.rootView = rootView;
    this.adviceAppealEt = adviceAppealEt;
    this.adviceNumAppealTv = adviceNumAppealTv;
    this.appealOkTv = appealOkTv;
    this.reasonAppealRv = reasonAppealRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with a single break while id keeps the value
    // that failed. All four views are required; none is optional.
    missingId: {
      id = R.id.adviceAppealEt;
      EditText adviceAppealEt = ViewBindings.findChildViewById(rootView, id);
      if (adviceAppealEt == null) {
        break missingId;
      }

      id = R.id.adviceNumAppealTv;
      TextView adviceNumAppealTv = ViewBindings.findChildViewById(rootView, id);
      if (adviceNumAppealTv == null) {
        break missingId;
      }

      id = R.id.appealOkTv;
      TextView appealOkTv = ViewBindings.findChildViewById(rootView, id);
      if (appealOkTv == null) {
        break missingId;
      }

      id = R.id.reasonAppealRv;
      RecyclerView reasonAppealRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonAppealRv == null) {
        break missingId;
      }

      return new ActivityAppealBinding((LinearLayout) rootView, adviceAppealEt, adviceNumAppealTv, appealOkTv, reasonAppealRv);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
