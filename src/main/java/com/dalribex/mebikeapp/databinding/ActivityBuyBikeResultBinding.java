/*
 * Holds references to the buy-bike result layout under a ConstraintLayout root: a recycler view
 * plus two included layouts, each wrapped in its own nested binding. bind finds each included root
 * by ID and hands it to that layout's bind before moving on. The root is also exposed as
 * parentView.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBuyBikeResultBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   /**
    * Nested binding for the included bottom layout; its inner views are reached through this
    * object rather than as fields here.
    */
   public final IncludeBottomCommonBinding bottomLayout;
   public final ItemBuyBikeGetbikeTypeBinding buyBikeGetbikeType;
   public final RecyclerView buyBikeResultRecyclerView;
   public final ConstraintLayout parentView;

   private ActivityBuyBikeResultBinding(ConstraintLayout rootView, IncludeBottomCommonBinding bottomLayout,
         ItemBuyBikeGetbikeTypeBinding buyBikeGetbikeType, RecyclerView buyBikeResultRecyclerView,
         ConstraintLayout parentView) {
      this.rootView = rootView;
      this.bottomLayout = bottomLayout;
      this.buyBikeGetbikeType = buyBikeGetbikeType;
      this.buyBikeResultRecyclerView = buyBikeResultRecyclerView;
      this.parentView = parentView;
   }

   /**
    * Uses nested ifs instead of one break per view. A null bottom layout or get-bike-type view
    * falls out of its if and leaves the labeled block, and a null recycler view leaves through the
    * explicit break, so every failure reaches the throw with id naming that view.
    */
   public static ActivityBuyBikeResultBinding bind(View rootView) {
      // ID of the view currently looked up; named in the error if it is missing.
      int id;
      missingId: {
         id = R.id.bottomLayout;
         View bottomLayout = AppUtils.findChildViewById(R.id.bottomLayout, rootView);
         if (bottomLayout != null) {
            // Wraps the included view in its own binding; lookups for its inner views happen in
            // that binding's bind, not here.
            IncludeBottomCommonBinding bottomLayoutBinding = IncludeBottomCommonBinding.bind(bottomLayout);
            id = R.id.buy_bike_getbike_type;
            View buyBikeGetbikeTypeView = AppUtils.findChildViewById(R.id.buy_bike_getbike_type, rootView);
            if (buyBikeGetbikeTypeView != null) {
               ItemBuyBikeGetbikeTypeBinding buyBikeGetbikeTypeBinding = ItemBuyBikeGetbikeTypeBinding.bind(buyBikeGetbikeTypeView);
               id = R.id.buyBikeResultRecyclerView;
               RecyclerView buyBikeResultRecyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.buyBikeResultRecyclerView, rootView);
               if (buyBikeResultRecyclerView != null) {
                  ConstraintLayout parentView = (ConstraintLayout) rootView;
                  // parentView and rootView receive the same root, cast to ConstraintLayout only
                  // after all three lookups succeed.
                  return new ActivityBuyBikeResultBinding((ConstraintLayout) rootView, bottomLayoutBinding, buyBikeGetbikeTypeBinding, buyBikeResultRecyclerView, parentView);
               }
               break missingId;
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   public static ActivityBuyBikeResultBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Adds the root to parent before bind runs, so a bind failure leaves the root attached. A null
    * parent with attachToParent true throws at addView.
    */
   public static ActivityBuyBikeResultBinding inflate(LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_buy_bike_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
