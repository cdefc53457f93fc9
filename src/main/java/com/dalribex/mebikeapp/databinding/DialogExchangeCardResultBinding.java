/*
 * Binds the dialog_exchange_card_result layout: a LinearLayout root with a confirm Button, an icon
 * ImageView, an introduce TextView and a result TextView. The inflate overloads inflate the layout
 * and delegate to bind, which resolves the four children in field order. The returned binding
 * holds every view non-null. A layout missing any of them makes bind throw with the first missing
 * ID's name.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogExchangeCardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView introduceTextView;

  @NonNull
  public final TextView resultTextView;

  private DialogExchangeCardResultBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull ImageView iconImageView, @NonNull TextView introduceTextView, @NonNull TextView resultTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImageView = iconImageView;
    this.introduceTextView = introduceTextView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCardResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm_button, iconImageView, introduceTextView, result_text_view. If the
    // last two are both absent, the break leaves id at introduceTextView and only that ID is
    // reported.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.introduceTextView;
      TextView introduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (introduceTextView == null) {
        break missingId;
      }

      id = R.id.result_text_view;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      return new DialogExchangeCardResultBinding((LinearLayout) rootView, confirmButton, iconImageView, introduceTextView, resultTextView);
    }
    // Reached only by a break; getResourceName expands the stored ID to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
