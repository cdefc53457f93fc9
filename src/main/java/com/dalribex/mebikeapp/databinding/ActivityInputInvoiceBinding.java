/*
 * Binds the activity_input_invoice layout, which holds an included confirm-button layout and
 * twelve other views: TextViews, EditTexts, a RadioGroup and plain Views. The inflate overloads
 * create the tree and delegate to bind. bind resolves every child in declaration order, wraps the
 * include in its own binding, and either returns an object whose public fields are all non-null or
 * throws for the first missing ID.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class ActivityInputInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom layout, so its button is reached through this object
   * rather than by a separate lookup.
   */
  @NonNull
  public final LayoutBottomConfirmButtonBinding bottomLayout;

  @NonNull
  public final TextView invoiceAmountText;

  @NonNull
  public final TextView invoiceContentText;

  /**
   * Entered text is read from this field; the binding only finds the view and holds no text of its
   * own.
   */
  @NonNull
  public final EditText lookUpInfoEditText;

  /**
   * The RadioGroup itself is bound, not its buttons, so those buttons are reached through the
   * group or by ID.
   */
  @NonNull
  public final RadioGroup lookUpTypeRadioGroup;

  /**
   * Typed as a plain View, as are taxNumberBg and taxNumberLine, so callers can change visibility
   * or background without casting.
   */
  @NonNull
  public final View moreContentBg;

  @NonNull
  public final TextView moreContentIntroduceTextView;

  @NonNull
  public final EditText receiptEmailEditText;

  @NonNull
  public final View taxNumberBg;

  @NonNull
  public final View taxNumberLine;

  @NonNull
  public final TextView taxNumberText;

  @NonNull
  public final TextView taxNumberTitle;

  /**
   * Private; bind is the only caller and passes thirteen views it has already checked.
   */
  private ActivityInputInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LayoutBottomConfirmButtonBinding bottomLayout, @NonNull TextView invoiceAmountText, @NonNull TextView invoiceContentText, @NonNull EditText lookUpInfoEditText, @NonNull RadioGroup lookUpTypeRadioGroup, @NonNull View moreContentBg, @NonNull TextView moreContentIntroduceTextView, @NonNull EditText receiptEmailEditText, @NonNull View taxNumberBg, @NonNull View taxNumberLine, @NonNull TextView taxNumberText, @NonNull TextView taxNumberTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.invoiceAmountText = invoiceAmountText;
    this.invoiceContentText = invoiceContentText;
    this.lookUpInfoEditText = lookUpInfoEditText;
    this.lookUpTypeRadioGroup = lookUpTypeRadioGroup;
    this.moreContentBg = moreContentBg;
    this.moreContentIntroduceTextView = moreContentIntroduceTextView;
    this.receiptEmailEditText = receiptEmailEditText;
    this.taxNumberBg = taxNumberBg;
    this.taxNumberLine = taxNumberLine;
    this.taxNumberText = taxNumberText;
    this.taxNumberTitle = taxNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_input_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view fails the same way whether the layout was
    // inflated or passed in.
    return bind(root);
  }

  @NonNull
  public static ActivityInputInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup updates id first, so the error path can report exactly which of the twelve
    // lookups failed.
    int id;
    // The first null breaks out of the block, skipping all later lookups and the constructor.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Created before the other lookups; if a later view is missing, this nested binding is
      // discarded along with the rest.
      LayoutBottomConfirmButtonBinding binding_bottomLayout = LayoutBottomConfirmButtonBinding.bind(bottomLayout);

      id = R.id.invoice_amount_text;
      TextView invoiceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmountText == null) {
        break missingId;
      }

      id = R.id.invoice_content_text;
      TextView invoiceContentText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentText == null) {
        break missingId;
      }

      id = R.id.look_up_info_edit_text;
      EditText lookUpInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (lookUpInfoEditText == null) {
        break missingId;
      }

      id = R.id.look_up_type_radio_group;
      RadioGroup lookUpTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lookUpTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.moreContentBg;
      View moreContentBg = ViewBindings.findChildViewById(rootView, id);
      if (moreContentBg == null) {
        break missingId;
      }

      id = R.id.more_content_introduce_text_view;
      TextView moreContentIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreContentIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.receiptEmailEditText;
      EditText receiptEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiptEmailEditText == null) {
        break missingId;
      }

      // The three tax-number views are checked in sequence, so only the first missing one is
      // reported even if several are absent.
      id = R.id.tax_number_bg;
      View taxNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberBg == null) {
        break missingId;
      }

      id = R.id.tax_number_line;
      View taxNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberLine == null) {
        break missingId;
      }

      id = R.id.tax_number_text;
      TextView taxNumberText = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberText == null) {
        break missingId;
      }

      id = R.id.tax_number_title;
      TextView taxNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxNumberTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityInputInvoiceBinding((LinearLayout) rootView, binding_bottomLayout, invoiceAmountText, invoiceContentText, lookUpInfoEditText, lookUpTypeRadioGroup, moreContentBg, moreContentIntroduceTextView, receiptEmailEditText, taxNumberBg, taxNumberLine, taxNumberText, taxNumberTitle);
    }
    // Example: if receiptEmailEditText is missing, the first seven lookups pass, id holds
    // R.id.receiptEmailEditText, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
