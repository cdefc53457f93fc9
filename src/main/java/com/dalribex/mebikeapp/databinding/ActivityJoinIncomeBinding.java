/*
 * Holds typed references to the views of the activity_join_income layout, so callers reach them
 * without doing their own lookups. Both inflate overloads create the view tree and hand its root
 * to bind. bind resolves each required child by id, in field order, and builds an instance only
 * when all twenty-four are found; otherwise it throws, naming the first missing id. Every
 * reference is final and set once in the private constructor, so a binding always points at the
 * same views of one tree.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityJoinIncomeBinding implements ViewBinding {
  /**
   * This is the very view bind received, cast to LinearLayout, so a layout whose top element is
   * another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the buttons gets a listener here; click handling is wired by whatever code holds the
   * binding.
   */
  @NonNull
  public final Button backButton;

  /**
   * The introduce view is looked up before canWithdrawAmountTextView, so if both are missing the
   * error names only the introduce view's id.
   */
  @NonNull
  public final TextView canWithdrawAmountIntroduceTextView;

  @NonNull
  public final TextView canWithdrawAmountTextView;

  @NonNull
  public final TextView contractIntroduce;

  @NonNull
  public final LinearLayout contractLayout;

  @NonNull
  public final ImageView contractLineImageView;

  @NonNull
  public final TextView conversionAmountTextView;

  @NonNull
  public final Button conversionMoneyButton;

  @NonNull
  public final TextView conversionProportionPop;

  @NonNull
  public final LinearLayout conversionRecordLayout;

  @NonNull
  public final TextView incomeAmountTextView;

  @NonNull
  public final LinearLayout incomeRecordLayout;

  @NonNull
  public final TextView invitationAmountTextView;

  @NonNull
  public final TextView invitationFriendCountTextView;

  @NonNull
  public final TextView invitationMeTextView;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final LinearLayout myInvitationLayout;

  @NonNull
  public final LinearLayout myJoinLayout;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView myJoinRecyclerView;

  /**
   * It is bound alongside myJoinRecyclerView, but nothing here switches visibility between the
   * two; that is left to the caller.
   */
  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView withdrawAmountTextView;

  @NonNull
  public final Button withdrawDepositButton;

  @NonNull
  public final LinearLayout withdrawRecordLayout;

  @NonNull
  public final TextView yesterdayIncomeAmountTextView;

  private ActivityJoinIncomeBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView canWithdrawAmountIntroduceTextView, @NonNull TextView canWithdrawAmountTextView, @NonNull TextView contractIntroduce, @NonNull LinearLayout contractLayout, @NonNull ImageView contractLineImageView, @NonNull TextView conversionAmountTextView, @NonNull Button conversionMoneyButton, @NonNull TextView conversionProportionPop, @NonNull LinearLayout conversionRecordLayout, @NonNull TextView incomeAmountTextView, @NonNull LinearLayout incomeRecordLayout, @NonNull TextView invitationAmountTextView, @NonNull TextView invitationFriendCountTextView, @NonNull TextView invitationMeTextView, @NonNull Button joinButton, @NonNull LinearLayout myInvitationLayout, @NonNull LinearLayout myJoinLayout, @NonNull RecyclerView myJoinRecyclerView, @NonNull TextView noDataTextView, @NonNull TextView withdrawAmountTextView, @NonNull Button withdrawDepositButton, @NonNull LinearLayout withdrawRecordLayout, @NonNull TextView yesterdayIncomeAmountTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.canWithdrawAmountIntroduceTextView = canWithdrawAmountIntroduceTextView;
    this.canWithdrawAmountTextView = canWithdrawAmountTextView;
    this.contractIntroduce = contractIntroduce;
    this.contractLayout = contractLayout;
    this.contractLineImageView = contractLineImageView;
    this.conversionAmountTextView = conversionAmountTextView;
    this.conversionMoneyButton = conversionMoneyButton;
    this.conversionProportionPop = conversionProportionPop;
    this.conversionRecordLayout = conversionRecordLayout;
    this.incomeAmountTextView = incomeAmountTextView;
    this.incomeRecordLayout = incomeRecordLayout;
    this.invitationAmountTextView = invitationAmountTextView;
    this.invitationFriendCountTextView = invitationFriendCountTextView;
    this.invitationMeTextView = invitationMeTextView;
    this.joinButton = joinButton;
    this.myInvitationLayout = myInvitationLayout;
    this.myJoinLayout = myJoinLayout;
    this.myJoinRecyclerView = myJoinRecyclerView;
    this.noDataTextView = noDataTextView;
    this.withdrawAmountTextView = withdrawAmountTextView;
    this.withdrawDepositButton = withdrawDepositButton;
    this.withdrawRecordLayout = withdrawRecordLayout;
    this.yesterdayIncomeAmountTextView = yesterdayIncomeAmountTextView;
  }

  /**
   * Returns the same LinearLayout on every call; the narrower return type than View lets callers
   * use it as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent layout params and comes back
   * detached; placing it in a window or container is up to the caller.
   */
  @NonNull
  public static ActivityJoinIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the inflater returns the layout root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_join_income, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityJoinIncomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last assigned value survives a break
    // and identifies the view that was missing.
    int id;
    // Each step assigns id before its lookup; the first lookup that returns null breaks out of the
    // block, skipping all later lookups and the constructor call.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the variable's type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.can_withdraw_amount_introduce_text_view;
      TextView canWithdrawAmountIntroduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (canWithdrawAmountIntroduceTextView == null) {
        break missingId;
      }

      id = R.id.can_withdraw_amount_text_view;
      TextView canWithdrawAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (canWithdrawAmountTextView == null) {
        break missingId;
      }

      id = R.id.contractIntroduce;
      TextView contractIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (contractIntroduce == null) {
        break missingId;
      }

      id = R.id.contractLayout;
      LinearLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contract_line_image_view;
      ImageView contractLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (contractLineImageView == null) {
        break missingId;
      }

      id = R.id.conversion_amount_text_view;
      TextView conversionAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversionAmountTextView == null) {
        break missingId;
      }

      id = R.id.conversionMoneyButton;
      Button conversionMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (conversionMoneyButton == null) {
        break missingId;
      }

      id = R.id.conversionProportionPop;
      TextView conversionProportionPop = ViewBindings.findChildViewById(rootView, id);
      if (conversionProportionPop == null) {
        break missingId;
      }

      id = R.id.conversionRecordLayout;
      LinearLayout conversionRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversionRecordLayout == null) {
        break missingId;
      }

      id = R.id.incomeAmountTextView;
      TextView incomeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmountTextView == null) {
        break missingId;
      }

      id = R.id.incomeRecordLayout;
      LinearLayout incomeRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecordLayout == null) {
        break missingId;
      }

      id = R.id.invitation_amount_text_view;
      TextView invitationAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationAmountTextView == null) {
        break missingId;
      }

      id = R.id.invitation_friend_count_text_view;
      TextView invitationFriendCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationFriendCountTextView == null) {
        break missingId;
      }

      id = R.id.invitation_me_text_view;
      TextView invitationMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationMeTextView == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.myInvitationLayout;
      LinearLayout myInvitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myInvitationLayout == null) {
        break missingId;
      }

      id = R.id.myJoinLayout;
      LinearLayout myJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (myJoinLayout == null) {
        break missingId;
      }

      id = R.id.my_join_recycler_view;
      RecyclerView myJoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myJoinRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.withdraw_amount_text_view;
      TextView withdrawAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountTextView == null) {
        break missingId;
      }

      id = R.id.withdrawDepositButton;
      Button withdrawDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawDepositButton == null) {
        break missingId;
      }

      id = R.id.withdrawRecordLayout;
      LinearLayout withdrawRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordLayout == null) {
        break missingId;
      }

      id = R.id.yesterday_income_amount_text_view;
      TextView yesterdayIncomeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayIncomeAmountTextView == null) {
        break missingId;
      }

      // This is reached only when all twenty-four lookups succeeded. rootView is cast after the
      // lookups, so a missing child is reported before a wrong root type.
      return new ActivityJoinIncomeBinding((LinearLayout) rootView, backButton, canWithdrawAmountIntroduceTextView, canWithdrawAmountTextView, contractIntroduce, contractLayout, contractLineImageView, conversionAmountTextView, conversionMoneyButton, conversionProportionPop, conversionRecordLayout, incomeAmountTextView, incomeRecordLayout, invitationAmountTextView, invitationFriendCountTextView, invitationMeTextView, joinButton, myInvitationLayout, myJoinLayout, myJoinRecyclerView, noDataTextView, withdrawAmountTextView, withdrawDepositButton, withdrawRecordLayout, yesterdayIncomeAmountTextView);
    }
    // getResourceName turns the int id into its full name of the form package:id/backButton for
    // the message; an id these resources do not know makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view stops the binding here at bind time, so a half-built binding never
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
