/*
 * Abstract data-binding holder for the question-details layout. It keeps the top bar, two text
 * views and a QuestionDetailsViewModel variable, while the subclass does the observing and text
 * updates. The static inflate and bind methods all route through ViewDataBinding with this layout
 * id, using the default binding component unless one is passed.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.questiondetails.QuestionDetailsViewModel;
import com.mmuu.travel.client.R;
import com.velnono.base.widget.TopBarLayout;

public abstract class ActivityQuestionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TopBarLayout layoutTopBar;

  @NonNull
  public final TextView tvQuestionDescription;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Assigned by setViewModel in the subclass. getViewModel returns it as is, which is null before
   * the first set.
   */
  @Bindable
  protected QuestionDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive already found by the caller.
   */
  protected ActivityQuestionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarLayout layoutTopBar, TextView tvQuestionDescription, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBar = layoutTopBar;
    this.tvQuestionDescription = tvQuestionDescription;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  /**
   * The implementation stores the model and requests a rebind, so the views show its values after
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable QuestionDetailsViewModel viewModel);

  @Nullable
  public QuestionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot true, the
    // tree is added to root.
    return ViewDataBinding.<ActivityQuestionDetailsBinding>inflateInternal(inflater, R.layout.activity_question_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionDetailsBinding>inflateInternal(inflater, R.layout.activity_question_details, null, false, component);
  }

  public static ActivityQuestionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQuestionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to this layout. The layout id is passed so the
    // matching binding class is built.
    return (ActivityQuestionDetailsBinding) bind(component, view, R.layout.activity_question_details);
  }
}
