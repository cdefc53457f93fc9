/*
 * Binds the wallet screen layout to typed fields: an amount text, a title, seven Button instances
 * and two MenuTextView entries. The constructor is private, so instances come only from inflate or
 * bind. inflate produces the root, and bind resolves all ten children by id in a fixed order,
 * throwing on the first one that is absent. The returned object keeps the root for getRoot and
 * exposes every child as a non-null final field, so handlers can be attached without further
 * lookups.
 */
package com.dalribex.mebikeapp.databinding;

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
import com.dalribex.mebikeapp.widget.MenuTextView;
import com.mmuu.travel.client.R;

public final class ActivityWallet530Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button cashBonusButton;

  @NonNull
  public final Button cashDepositButton;

  @NonNull
  public final Button invoiceButton;

  @NonNull
  public final TextView mibiTitle;

  @NonNull
  public final Button myCardButton;

  /**
   * Typed as MenuTextView rather than Button, so the layout must declare that widget or a subclass
   * at prita_rix_button. The generic result of findChildViewById is cast on assignment, and a
   * different widget type fails there with ClassCastException.
   */
  @NonNull
  public final MenuTextView pritaRixButton;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final Button walletDetailsButton;

  @NonNull
  public final MenuTextView wechatButton;

  private ActivityWallet530Binding(@NonNull LinearLayout rootView, @NonNull TextView amountTextView, @NonNull Button cashBonusButton, @NonNull Button cashDepositButton, @NonNull Button invoiceButton, @NonNull TextView mibiTitle, @NonNull Button myCardButton, @NonNull MenuTextView pritaRixButton, @NonNull Button rechargeButton, @NonNull Button walletDetailsButton, @NonNull MenuTextView wechatButton) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.cashBonusButton = cashBonusButton;
    this.cashDepositButton = cashDepositButton;
    this.invoiceButton = invoiceButton;
    this.mibiTitle = mibiTitle;
    this.myCardButton = myCardButton;
    this.pritaRixButton = pritaRixButton;
    this.rechargeButton = rechargeButton;
    this.walletDetailsButton = walletDetailsButton;
    this.wechatButton = wechatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallet530Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallet530Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that layout params are resolved against parent without attaching it. The
    // optional addView below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_wallet_530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallet530Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path can name the first view that is
    // missing. For example, a layout without invoice_button reports that name even if later ids
    // are also absent.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.cash_bonus_button;
      Button cashBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (cashBonusButton == null) {
        break missingId;
      }

      id = R.id.cashDepositButton;
      Button cashDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositButton == null) {
        break missingId;
      }

      id = R.id.invoice_button;
      Button invoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceButton == null) {
        break missingId;
      }

      id = R.id.mibi_title;
      TextView mibiTitle = ViewBindings.findChildViewById(rootView, id);
      if (mibiTitle == null) {
        break missingId;
      }

      id = R.id.myCardButton;
      Button myCardButton = ViewBindings.findChildViewById(rootView, id);
      if (myCardButton == null) {
        break missingId;
      }

      id = R.id.prita_rix_button;
      MenuTextView pritaRixButton = ViewBindings.findChildViewById(rootView, id);
      if (pritaRixButton == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.wallet_details_button;
      Button walletDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailsButton == null) {
        break missingId;
      }

      id = R.id.wechat_button;
      MenuTextView wechatButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatButton == null) {
        break missingId;
      }

      return new ActivityWallet530Binding((LinearLayout) rootView, amountTextView, cashBonusButton, cashDepositButton, invoiceButton, mibiTitle, myCardButton, pritaRixButton, rechargeButton, walletDetailsButton, wechatButton);
    }
    // Only the first missing id is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
