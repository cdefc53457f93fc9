/*
 * Gives typed access to the sixteen required views of the activity_invoice_history_detail layout:
 * text fields for each invoice attribute, the containers llBottom, llFailReason and llTaxNumber,
 * and the refill button. inflate() builds the tree and bind() resolves each child by id, returning
 * a binding only when every view exists and otherwise throwing with the first missing id. The root
 * is cast to LinearLayout. Fields are final and set once, so a binding always refers to one
 * inflated tree.
 */
package com.dalribex.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.invoice.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityInvoiceHistoryDetailBinding implements ViewBinding {
  /**
   * The top element of the inflated layout, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefill;

  /**
   * Declared as LinearLayout, so the element with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Like llTaxNumber, this is a container view distinct from the TextView it holds.
   */
  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvInvoiceContent;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaxNumber;

  /**
   * Private, so the only way to obtain a binding is through bind after all sixteen lookups
   * succeed.
   */
  private ActivityInvoiceHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefill, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFailReason, @NonNull LinearLayout llTaxNumber, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvAmount, @NonNull TextView tvCreateTime, @NonNull TextView tvEmail, @NonNull TextView tvFailReason, @NonNull TextView tvInvoiceContent, @NonNull TextView tvInvoiceTitle, @NonNull TextView tvPaperType, @NonNull TextView tvPayType, @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTaxNumber) {
    this.rootView = rootView;
    this.btnRefill = btnRefill;
    this.llBottom = llBottom;
    this.llFailReason = llFailReason;
    this.llTaxNumber = llTaxNumber;
    this.topBarLayout = topBarLayout;
    this.tvAmount = tvAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvEmail = tvEmail;
    this.tvFailReason = tvFailReason;
    this.tvInvoiceContent = tvInvoiceContent;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvPaperType = tvPaperType;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTaxNumber = tvTaxNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same root every time, cast to LinearLayout when the binding was created.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_invoice_history_detail, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHistoryDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a failed one, it holds the id to report.
    int id;
    // Labeled block: a break skips straight to the error path, and only a run with all sixteen
    // views found reaches the return.
    missingId: {
      id = R.id.btn_refill;
      // Searched among rootView's children and cast to the field's type at this assignment, so a
      // view of the wrong class throws ClassCastException instead of breaking out.
      Button btnRefill = ViewBindings.findChildViewById(rootView, id);
      if (btnRefill == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fail_reason;
      LinearLayout llFailReason = ViewBindings.findChildViewById(rootView, id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.ll_tax_number;
      LinearLayout llTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTaxNumber == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      TopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_invoice_content;
      TextView tvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tax_number;
      TextView tvTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxNumber == null) {
        break missingId;
      }

      // The order of arguments must match the private constructor's parameters.
      return new ActivityInvoiceHistoryDetailBinding((LinearLayout) rootView, btnRefill, llBottom, llFailReason, llTaxNumber, topBarLayout, tvAmount, tvCreateTime, tvEmail, tvFailReason, tvInvoiceContent, tvInvoiceTitle, tvPaperType, tvPayType, tvRemark, tvStatus, tvTaxNumber);
    }
    // Gives the full resource name, for example one ending in id/tv_status when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first failure, so at most one missing id is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
