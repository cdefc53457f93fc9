/*
 * Wraps the bill list layout, whose root is a LinearLayout; it has no child view fields, so bind
 * does no lookups.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBillListBinding implements ViewBinding {
   private final LinearLayout rootView;

   private ActivityBillListBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   /**
    * Rejects a null root with a NullPointerException naming the parameter. A non-null root of any
    * type other than LinearLayout fails the cast with ClassCastException.
    */
   public static ActivityBillListBinding bind(View rootView) {
      if (rootView != null) {
         return new ActivityBillListBinding((LinearLayout) rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static ActivityBillListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ActivityBillListBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
