/*
 * Gives typed access to the fifteen required views of the activity_invoice_apply layout. inflate()
 * builds the view tree and passes its root to bind(), which looks up each child by id and creates
 * the binding only if all of them are found; otherwise it throws. The root must be a LinearLayout
 * because bind casts it. Every field is final and set once in the private constructor, so a
 * binding always points into one inflated tree.
 */
package com.dalribex.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalribex.invoice.R;
import com.velnono.base.widget.TopBarLayout;

public final class ActivityInvoiceApplyBinding implements ViewBinding {
  /**
   * The layout root, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as plain View, so any widget type with this id matches.
   */
  @NonNull
  public final View dividerTax;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInvoiceTitle;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTaxNumber;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioGroup rgInvoiceType;

  /**
   * Declared as TextView, so the element with id til_tax_number must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tilTaxNumber;

  @NonNull
  public final TopBarLayout topBarLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvTitleLabel;

  /**
   * Private, so the only way to get an instance is bind(), after every view has been found.
   */
  private ActivityInvoiceApplyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull View dividerTax, @NonNull EditText etEmail, @NonNull EditText etInvoiceTitle, @NonNull EditText etRemark, @NonNull EditText etTaxNumber, @NonNull LinearLayout llTaxNumber, @NonNull RadioButton rbCompany, @NonNull RadioButton rbPersonal, @NonNull RadioGroup rgInvoiceType, @NonNull TextView tilTaxNumber, @NonNull TopBarLayout topBarLayout, @NonNull TextView tvAmount, @NonNull TextView tvRemarkCount, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dividerTax = dividerTax;
    this.etEmail = etEmail;
    this.etInvoiceTitle = etInvoiceTitle;
    this.etRemark = etRemark;
    this.etTaxNumber = etTaxNumber;
    this.llTaxNumber = llTaxNumber;
    this.rbCompany = rbCompany;
    this.rbPersonal = rbPersonal;
    this.rgInvoiceType = rgInvoiceType;
    this.tilTaxNumber = tilTaxNumber;
    this.topBarLayout = topBarLayout;
    this.tvAmount = tvAmount;
    this.tvRemarkCount = tvRemarkCount;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout_ attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false so that the layout root, not the parent, is returned
    // and handed to bind.
    View root = inflater.inflate(R.layout.activity_invoice_apply, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and reaching the return
    // inside means every lookup succeeded.
    missingId: {
      id = R.id.btn_submit;
      // The lookup runs among rootView's children. The result is cast to the field's type at this
      // assignment, so a view of the wrong class throws ClassCastException rather than taking the
      // missing-view path.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider_tax;
      View dividerTax = ViewBindings.findChildViewById(rootView, id);
      if (dividerTax == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_invoice_title;
      EditText etInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_tax_number;
      EditText etTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNumber == null) {
        break missingId;
      }

      id = R.id.ll_tax_number;
      LinearLayout llTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTaxNumber == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbPersonal;
      RadioButton rbPersonal = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonal == null) {
        break missingId;
      }

      id = R.id.rg_invoice_type;
      RadioGroup rgInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceType == null) {
        break missingId;
      }

      id = R.id.til_tax_number;
      TextView tilTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilTaxNumber == null) {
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

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityInvoiceApplyBinding((LinearLayout) rootView, btnSubmit, dividerTax, etEmail, etInvoiceTitle, etRemark, etTaxNumber, llTaxNumber, rbCompany, rbPersonal, rgInvoiceType, tilTaxNumber, topBarLayout, tvAmount, tvRemarkCount, tvTitleLabel);
    }
    // getResourceName gives the full package:type/name form, for the email field a name ending in
    // id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
