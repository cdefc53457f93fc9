/*
 * Holds typed references to the breakdown layout under a LinearLayoutCompat root: four btn text
 * views, seven container layouts including a TopBarLayout, and plate number, price rule and
 * service text views. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each of the fourteen children by ID from the client R class in a fixed order. It
 * constructs the binding only if every lookup succeeds; a missing view makes it throw a
 * NullPointerException naming that view's resource.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velnono.base.widget.TopBarLayout;
import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBreakdownBinding implements ViewBinding {
   /**
    * Private root, exposed through getRoot. It is the view passed to bind, cast to
    * LinearLayoutCompat.
    */
   private final LinearLayoutCompat rootView;
   public final TextView btnCloseLock;
   public final TextView btnOpenHelmetLock;
   public final TextView btnOpenLock;
   public final TextView btnReportFault;
   public final LinearLayout layoutCloseLock;
   public final LinearLayout layoutOpenHelmetLock;
   public final LinearLayout layoutOpenLock;
   public final LinearLayout layoutPriceRule;
   public final LinearLayout layoutService;
   public final TopBarLayout layoutTopBar;
   public final LinearLayout layoutTroubleReport;
   public final TextView tvPlateNo;
   public final TextView tvPriceRule;
   public final TextView tvService;

   /**
    * Private constructor, reached only from bind after all fourteen child references have passed
    * their null checks.
    */
   private ActivityBreakdownBinding(LinearLayoutCompat rootView, TextView btnCloseLock, TextView btnOpenHelmetLock,
         TextView btnOpenLock, TextView btnReportFault, LinearLayout layoutCloseLock,
         LinearLayout layoutOpenHelmetLock, LinearLayout layoutOpenLock, LinearLayout layoutPriceRule,
         LinearLayout layoutService, TopBarLayout layoutTopBar, LinearLayout layoutTroubleReport,
         TextView tvPlateNo, TextView tvPriceRule, TextView tvService) {
      this.rootView = rootView;
      this.btnCloseLock = btnCloseLock;
      this.btnOpenHelmetLock = btnOpenHelmetLock;
      this.btnOpenLock = btnOpenLock;
      this.btnReportFault = btnReportFault;
      this.layoutCloseLock = layoutCloseLock;
      this.layoutOpenHelmetLock = layoutOpenHelmetLock;
      this.layoutOpenLock = layoutOpenLock;
      this.layoutPriceRule = layoutPriceRule;
      this.layoutService = layoutService;
      this.layoutTopBar = layoutTopBar;
      this.layoutTroubleReport = layoutTroubleReport;
      this.tvPlateNo = tvPlateNo;
      this.tvPriceRule = tvPriceRule;
      this.tvService = tvService;
   }

   /**
    * Each step records the ID first and then looks it up, so a null result can break out of the
    * labeled block with id pointing at the missing view. The lookup order decides which ID is
    * reported when more than one is absent.
    */
   public static ActivityBreakdownBinding bind(View rootView) {
      // ID of the view currently looked up; named in the error if it is missing.
      int id;
      missingId: {
         id = R.id.btn_close_lock;
         TextView btnCloseLock = (TextView) AppUtils.findChildViewById(R.id.btn_close_lock, rootView);
         if (btnCloseLock == null) {
            break missingId;
         }

         id = R.id.btn_open_helmet_lock;
         TextView btnOpenHelmetLock = (TextView) AppUtils.findChildViewById(R.id.btn_open_helmet_lock, rootView);
         if (btnOpenHelmetLock == null) {
            break missingId;
         }

         id = R.id.btn_open_lock;
         TextView btnOpenLock = (TextView) AppUtils.findChildViewById(R.id.btn_open_lock, rootView);
         if (btnOpenLock == null) {
            break missingId;
         }

         id = R.id.btn_report_fault;
         TextView btnReportFault = (TextView) AppUtils.findChildViewById(R.id.btn_report_fault, rootView);
         if (btnReportFault == null) {
            break missingId;
         }

         id = R.id.layout_close_lock;
         LinearLayout layoutCloseLock = (LinearLayout) AppUtils.findChildViewById(R.id.layout_close_lock, rootView);
         if (layoutCloseLock == null) {
            break missingId;
         }

         id = R.id.layout_open_helmet_lock;
         LinearLayout layoutOpenHelmetLock = (LinearLayout) AppUtils.findChildViewById(R.id.layout_open_helmet_lock, rootView);
         if (layoutOpenHelmetLock == null) {
            break missingId;
         }

         id = R.id.layout_open_lock;
         LinearLayout layoutOpenLock = (LinearLayout) AppUtils.findChildViewById(R.id.layout_open_lock, rootView);
         if (layoutOpenLock == null) {
            break missingId;
         }

         id = R.id.layout_price_rule;
         LinearLayout layoutPriceRule = (LinearLayout) AppUtils.findChildViewById(R.id.layout_price_rule, rootView);
         if (layoutPriceRule == null) {
            break missingId;
         }

         id = R.id.layout_service;
         LinearLayout layoutService = (LinearLayout) AppUtils.findChildViewById(R.id.layout_service, rootView);
         if (layoutService == null) {
            break missingId;
         }

         // The top bar is a custom TopBarLayout. If the view with this ID is of another class, the
         // cast throws ClassCastException rather than reporting a missing view.
         id = R.id.layout_topBar;
         TopBarLayout layoutTopBar = (TopBarLayout) AppUtils.findChildViewById(R.id.layout_topBar, rootView);
         if (layoutTopBar == null) {
            break missingId;
         }

         id = R.id.layout_trouble_report;
         LinearLayout layoutTroubleReport = (LinearLayout) AppUtils.findChildViewById(R.id.layout_trouble_report, rootView);
         if (layoutTroubleReport == null) {
            break missingId;
         }

         id = R.id.tv_plate_no;
         TextView tvPlateNo = (TextView) AppUtils.findChildViewById(R.id.tv_plate_no, rootView);
         if (tvPlateNo == null) {
            break missingId;
         }

         id = R.id.tv_price_rule;
         TextView tvPriceRule = (TextView) AppUtils.findChildViewById(R.id.tv_price_rule, rootView);
         if (tvPriceRule == null) {
            break missingId;
         }

         id = R.id.tv_service;
         TextView tvService = (TextView) AppUtils.findChildViewById(R.id.tv_service, rootView);
         if (tvService == null) {
            break missingId;
         }

         // The root is cast to LinearLayoutCompat only here, after all lookups succeed, so a root
         // of the wrong type surfaces as ClassCastException rather than a missing-view error.
         return new ActivityBreakdownBinding((LinearLayoutCompat) rootView, btnCloseLock, btnOpenHelmetLock, btnOpenLock, btnReportFault, layoutCloseLock, layoutOpenHelmetLock, layoutOpenLock, layoutPriceRule, layoutService, layoutTopBar, layoutTroubleReport, tvPlateNo, tvPriceRule, tvService);
      }

      // Reached only through a break. getResourceName gives the ID's full resource name for the
      // message, and the exception type is NullPointerException even though the cause is a missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   /**
    * Inflates without a parent, so the root is detached and has no layout params from a container.
    */
   public static ActivityBreakdownBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Returns the same root object on every call; declaring the concrete type spares callers a
    * cast.
    */
   @Override
   public LinearLayoutCompat getRoot() {
      return this.rootView;
   }

   /**
    * Passes parent to inflate only for layout params and attaches the root separately, so
    * attachToParent true requires a non-null parent or addView throws.
    */
   public static ActivityBreakdownBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_breakdown, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
