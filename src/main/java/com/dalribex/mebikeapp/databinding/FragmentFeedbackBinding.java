/*
 * Builds typed references to the views of the fragment_feedback layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required child by id and wraps the included bottom section in its own binding. It calls the
 * private constructor only if every lookup succeeded; otherwise it throws, naming the resource of
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultIntroduceCountTextView;

  @NonNull
  public final IncludeBottomCommonBinding includeBottomCommon;

  @NonNull
  public final EditText inputEditText;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * live view for as long as the binding exists.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView faultIntroduceCountTextView, @NonNull IncludeBottomCommonBinding includeBottomCommon, @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.faultIntroduceCountTextView = faultIntroduceCountTextView;
    this.includeBottomCommon = includeBottomCommon;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation produces no layout parameters for the root; whatever later
    // adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attachment, so the value handed to bind is the layout root
    // itself and never the parent. A non-null parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Adding the view by hand keeps that return value the same whether or not attachment is
    // requested; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.fault_introduce_count_text_view;
      TextView faultIntroduceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (faultIntroduceCountTextView == null) {
        break missingId;
      }

      id = R.id.include_bottom_common;
      View includeBottomCommon = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomCommon == null) {
        break missingId;
      }
      // The included bottom section becomes its own binding, built from the found container view,
      // and its children are reached through includeBottomCommon.
      IncludeBottomCommonBinding binding_includeBottomCommon = IncludeBottomCommonBinding.bind(includeBottomCommon);

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing view is reported before a
      // root of the wrong class would fail the cast.
      return new FragmentFeedbackBinding((LinearLayout) rootView, faultIntroduceCountTextView, binding_includeBottomCommon, inputEditText);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
