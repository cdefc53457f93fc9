/*
 * Declares the data-binding base for item_common_question, exposing a RecyclerView and a
 * click-target view as final fields and holding two bindable variables, a QuestionEntity and a
 * MoreServiceItemJumpDetailsInterface. The concrete subclass supplies both setters and fills the
 * view fields through this constructor; inflate and bind delegate to ViewDataBinding, with the
 * default component when none is given.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalribex.mebikeapp.data.entity.QuestionEntity;
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceItemJumpDetailsInterface;
import com.mmuu.travel.client.R;

public abstract class ItemCommonQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuestionItem;

  /**
   * Located by id rather than by binding tag in the concrete class.
   */
  @NonNull
  public final View viewClick;

  @Bindable
  protected QuestionEntity mItem;

  @Bindable
  protected MoreServiceItemJumpDetailsInterface mViewModel;

  /**
   * Receives the views already located by the subclass, so both fields are set before any binding
   * runs.
   */
  protected ItemCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvQuestionItem, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestionItem = rvQuestionItem;
    this.viewClick = viewClick;
  }

  public abstract void setItem(@Nullable QuestionEntity item);

  @Nullable
  public QuestionEntity getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable MoreServiceItemJumpDetailsInterface viewModel);

  @Nullable
  public MoreServiceItemJumpDetailsInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through to inflateInternal, so attaching to root happens during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonQuestionBinding>inflateInternal(inflater, R.layout.item_common_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonQuestionBinding>inflateInternal(inflater, R.layout.item_common_question, null, false, component);
  }

  public static ItemCommonQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommonQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by layout id; the cast relies on the library creating this class for
    // item_common_question.
    return (ItemCommonQuestionBinding) bind(component, view, R.layout.item_common_question);
  }
}
