/*
 * Wraps the item_cards tree in typed references to its root LinearLayout, a background ImageView
 * and four required TextViews. inflate always ends in bind, which resolves each child by id in
 * field order and throws at the first one absent, so a returned binding has all five fields set.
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
import com.mmuu.travel.client.R;

public final class ItemCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardsBackgroundIv;

  @NonNull
  public final TextView cardsTimeTv;

  @NonNull
  public final TextView cardsTypeTv;

  @NonNull
  public final TextView tvCardCountInfo;

  @NonNull
  public final TextView tvOverdue;

  private ItemCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardsBackgroundIv, @NonNull TextView cardsTimeTv, @NonNull TextView cardsTypeTv, @NonNull TextView tvCardCountInfo, @NonNull TextView tvOverdue) {
    this.rootView = rootView;
    this.cardsBackgroundIv = cardsBackgroundIv;
    this.cardsTimeTv = cardsTimeTv;
    this.cardsTypeTv = cardsTypeTv;
    this.tvCardCountInfo = tvCardCountInfo;
    this.tvOverdue = tvOverdue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced false and addView is called afterwards, so bind receives the inflated root;
    // passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup tried, so on a miss the message below names that
    // exact view; for example, it names tv_overdue when only the fifth lookup fails.
    missingId: {
      id = R.id.cardsBackgroundIv;
      ImageView cardsBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (cardsBackgroundIv == null) {
        break missingId;
      }

      id = R.id.cardsTimeTv;
      TextView cardsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsTimeTv == null) {
        break missingId;
      }

      id = R.id.cardsTypeTv;
      TextView cardsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardsTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_card_count_info;
      TextView tvCardCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCountInfo == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ItemCardsBinding((LinearLayout) rootView, cardsBackgroundIv, cardsTimeTv, cardsTypeTv, tvCardCountInfo, tvOverdue);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
