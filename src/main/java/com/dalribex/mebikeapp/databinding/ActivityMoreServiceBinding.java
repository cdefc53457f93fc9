package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final RecyclerView rvCommonQuestion;

  @NonNull
  public final RecyclerView rvGuessYouAreAsk;

  private ActivityMoreServiceBinding(@NonNull LinearLayout rootView, @NonNull TopBarLayout layoutTopBar, @NonNull RecyclerView rvCommonQuestion, @NonNull RecyclerView rvGuessYouAreAsk) {
    this.rootView = rootView;
    this.layoutTopBar = layoutTopBar;
    this.rvCommonQuestion = rvCommonQuestion;
    this.rvGuessYouAreAsk = rvGuessYouAreAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_topBar;
      TopBarLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.rv_common_question;
      RecyclerView rvCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonQuestion == null) {
        break missingId;
      }

      id = R.id.rv_guess_you_are_ask;
      RecyclerView rvGuessYouAreAsk = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessYouAreAsk == null) {
        break missingId;
      }

      return new ActivityMoreServiceBinding((LinearLayout) rootView, layoutTopBar, rvCommonQuestion, rvGuessYouAreAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
