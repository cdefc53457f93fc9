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

public final class FragmentReportIllegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultIntroduceCountTextView;

  @NonNull
  public final RecyclerView illegalRecyclerView;

  @NonNull
  public final EditText inputIllegalEditText;

  @NonNull
  public final IncludeBottomCommonBinding reportBottomLayout;

  private FragmentReportIllegalBinding(@NonNull LinearLayout rootView, @NonNull TextView faultIntroduceCountTextView, @NonNull RecyclerView illegalRecyclerView, @NonNull EditText inputIllegalEditText, @NonNull IncludeBottomCommonBinding reportBottomLayout) {
    this.rootView = rootView;
    this.faultIntroduceCountTextView = faultIntroduceCountTextView;
    this.illegalRecyclerView = illegalRecyclerView;
    this.inputIllegalEditText = inputIllegalEditText;
    this.reportBottomLayout = reportBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIllegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fault_introduce_count_text_view;
      TextView faultIntroduceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (faultIntroduceCountTextView == null) {
        break missingId;
      }

      id = R.id.illegal_recycler_view;
      RecyclerView illegalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (illegalRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputIllegalEditText;
      EditText inputIllegalEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputIllegalEditText == null) {
        break missingId;
      }

      id = R.id.report_bottom_layout;
      View reportBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportBottomLayout == null) {
        break missingId;
      }
      IncludeBottomCommonBinding binding_reportBottomLayout = IncludeBottomCommonBinding.bind(reportBottomLayout);

      return new FragmentReportIllegalBinding((LinearLayout) rootView, faultIntroduceCountTextView, illegalRecyclerView, inputIllegalEditText, binding_reportBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
