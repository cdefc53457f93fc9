/*
 * Holds typed references to the buy-bike configuration layout under a ConstraintLayout root: six
 * text views, a FrameLayout and a nested ConstraintLayout. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves the eight children by ID and throws, naming
 * the first one missing. The root is also exposed as the public parentView field, so callers can
 * reach it without getRoot.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBuyBikeConfigBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView buyBikeColorTv;
   public final FrameLayout buyBikeConfigFrameLayout;
   public final ConstraintLayout buyBikeConfitTabConstraintLayout;
   public final TextView buyBikeGetTypeTv;
   public final TextView buyBikeOrderConfirmTv;
   public final TextView buyBikeOrderPayTv;
   public final TextView buyBikeServiceTv;
   public final TextView needCertificateTv;
   /**
    * Same object as rootView: bind casts the root to ConstraintLayout and passes it to the
    * constructor for both fields.
    */
   public final ConstraintLayout parentView;

   private ActivityBuyBikeConfigBinding(ConstraintLayout rootView, TextView buyBikeColorTv,
         FrameLayout buyBikeConfigFrameLayout, ConstraintLayout buyBikeConfitTabConstraintLayout,
         TextView buyBikeGetTypeTv, TextView buyBikeOrderConfirmTv, TextView buyBikeOrderPayTv,
         TextView buyBikeServiceTv, TextView needCertificateTv, ConstraintLayout parentView) {
      this.rootView = rootView;
      this.buyBikeColorTv = buyBikeColorTv;
      this.buyBikeConfigFrameLayout = buyBikeConfigFrameLayout;
      this.buyBikeConfitTabConstraintLayout = buyBikeConfitTabConstraintLayout;
      this.buyBikeGetTypeTv = buyBikeGetTypeTv;
      this.buyBikeOrderConfirmTv = buyBikeOrderConfirmTv;
      this.buyBikeOrderPayTv = buyBikeOrderPayTv;
      this.buyBikeServiceTv = buyBikeServiceTv;
      this.needCertificateTv = needCertificateTv;
      this.parentView = parentView;
   }

   /**
    * Looks up the eight children in declaration order. A null result breaks out of the labeled
    * block with id set to that child, and only then is the message built.
    */
   public static ActivityBuyBikeConfigBinding bind(View rootView) {
      // ID of the view currently looked up; named in the error if it is missing.
      int id;
      missingId: {
         id = R.id.buyBikeColorTv;
         TextView buyBikeColorTv = (TextView) AppUtils.findChildViewById(R.id.buyBikeColorTv, rootView);
         if (buyBikeColorTv == null) {
            break missingId;
         }

         id = R.id.buyBikeConfigFrameLayout;
         FrameLayout buyBikeConfigFrameLayout = (FrameLayout) AppUtils.findChildViewById(R.id.buyBikeConfigFrameLayout, rootView);
         if (buyBikeConfigFrameLayout == null) {
            break missingId;
         }

         id = R.id.buyBikeConfitTabConstraintLayout;
         ConstraintLayout buyBikeConfitTabConstraintLayout = (ConstraintLayout) AppUtils.findChildViewById(R.id.buyBikeConfitTabConstraintLayout, rootView);
         if (buyBikeConfitTabConstraintLayout == null) {
            break missingId;
         }

         id = R.id.buyBikeGetTypeTv;
         TextView buyBikeGetTypeTv = (TextView) AppUtils.findChildViewById(R.id.buyBikeGetTypeTv, rootView);
         if (buyBikeGetTypeTv == null) {
            break missingId;
         }

         id = R.id.buyBikeOrderConfirmTv;
         TextView buyBikeOrderConfirmTv = (TextView) AppUtils.findChildViewById(R.id.buyBikeOrderConfirmTv, rootView);
         if (buyBikeOrderConfirmTv == null) {
            break missingId;
         }

         id = R.id.buyBikeOrderPayTv;
         TextView buyBikeOrderPayTv = (TextView) AppUtils.findChildViewById(R.id.buyBikeOrderPayTv, rootView);
         if (buyBikeOrderPayTv == null) {
            break missingId;
         }

         id = R.id.buyBikeServiceTv;
         TextView buyBikeServiceTv = (TextView) AppUtils.findChildViewById(R.id.buyBikeServiceTv, rootView);
         if (buyBikeServiceTv == null) {
            break missingId;
         }

         id = R.id.needCertificateTv;
         TextView needCertificateTv = (TextView) AppUtils.findChildViewById(R.id.needCertificateTv, rootView);
         if (needCertificateTv == null) {
            break missingId;
         }

         // parentView needs no lookup because it is the root cast to ConstraintLayout. A root of
         // any other layout type throws ClassCastException here, after all child lookups succeed.
         ConstraintLayout parentView = (ConstraintLayout) rootView;
         return new ActivityBuyBikeConfigBinding((ConstraintLayout) rootView, buyBikeColorTv, buyBikeConfigFrameLayout, buyBikeConfitTabConstraintLayout, buyBikeGetTypeTv, buyBikeOrderConfirmTv, buyBikeOrderPayTv, buyBikeServiceTv, needCertificateTv, parentView);
      }

      // Runs only after a break, so the last ID assigned is the missing child's.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   /**
    * Convenience overload with no parent and no attachment.
    */
   public static ActivityBuyBikeConfigBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the ConstraintLayout root, the same object as parentView.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Always inflates with attachToRoot false and, when attachToParent is true, adds the root to
    * parent itself; a null parent in that case throws at addView. Binding runs after attaching, so
    * a failed bind leaves the root already added to parent.
    */
   public static ActivityBuyBikeConfigBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_buy_bike_config, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
