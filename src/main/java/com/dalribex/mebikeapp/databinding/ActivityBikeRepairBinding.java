/*
 * Holds typed references to the views of the bike repair layout. The root is a scroll view, and
 * beneath it are image views, divider views, an advice text field, two recycler views, a custom
 * BikeRepairView and several text views. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each listed child by ID and builds the instance only when all are
 * found; otherwise it throws, naming the first missing ID. The root serves as both the private
 * rootView returned by getRoot and the public tvCtMainscrolllviewa field.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.widget.BikeRepairView;
import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBikeRepairBinding implements ViewBinding {
   /**
    * Root of the inflated layout. bind passes this same object as tvCtMainscrolllviewa, so the two
    * fields always refer to one view.
    */
   private final NestedScrollView rootView;
   /**
    * Each looked-up view field is set once in the constructor and is non-null after a successful
    * bind, because bind throws before construction if any lookup returns null.
    */
   public final ImageView center;
   public final View cutLineOne;
   public final View cutLineThree;
   public final View cutLineTwo;
   public final EditText etCtAdvise;
   public final ImageView ivCtScan;
   public final ImageView ivSubcontBackground;
   public final BikeRepairView lineview;
   public final RecyclerView rvCtPics;
   public final RecyclerView rvCtSecondTypes;
   public final TextView tvCtCanbeInput;
   public final NestedScrollView tvCtMainscrolllviewa;
   public final TextView tvCtScanPlatenum;
   public final TextView tvCtSubmit;
   public final TextView tvCtSubtitleFour;
   public final TextView tvCtSubtitleOne;
   public final TextView tvCtSubtitleThree;
   public final TextView tvCtSubtitleTwo;

   /**
    * Private, so instances come only from bind, which supplies references already checked for
    * null.
    */
   private ActivityBikeRepairBinding(NestedScrollView rootView, ImageView center, View cutLineOne,
         View cutLineThree, View cutLineTwo, EditText etCtAdvise, ImageView ivCtScan,
         ImageView ivSubcontBackground, BikeRepairView lineview, RecyclerView rvCtPics,
         RecyclerView rvCtSecondTypes, TextView tvCtCanbeInput, NestedScrollView tvCtMainscrolllviewa,
         TextView tvCtScanPlatenum, TextView tvCtSubmit, TextView tvCtSubtitleFour,
         TextView tvCtSubtitleOne, TextView tvCtSubtitleThree, TextView tvCtSubtitleTwo) {
      this.rootView = rootView;
      this.center = center;
      this.cutLineOne = cutLineOne;
      this.cutLineThree = cutLineThree;
      this.cutLineTwo = cutLineTwo;
      this.etCtAdvise = etCtAdvise;
      this.ivCtScan = ivCtScan;
      this.ivSubcontBackground = ivSubcontBackground;
      this.lineview = lineview;
      this.rvCtPics = rvCtPics;
      this.rvCtSecondTypes = rvCtSecondTypes;
      this.tvCtCanbeInput = tvCtCanbeInput;
      this.tvCtMainscrolllviewa = tvCtMainscrolllviewa;
      this.tvCtScanPlatenum = tvCtScanPlatenum;
      this.tvCtSubmit = tvCtSubmit;
      this.tvCtSubtitleFour = tvCtSubtitleFour;
      this.tvCtSubtitleOne = tvCtSubtitleOne;
      this.tvCtSubtitleThree = tvCtSubtitleThree;
      this.tvCtSubtitleTwo = tvCtSubtitleTwo;
   }

   /**
    * Looks up the views in a fixed order. The first null result ends the labeled block with id
    * still holding that view's ID, so when several views are missing only the first in this order
    * is reported. A view of the wrong class fails its cast with ClassCastException instead.
    */
   public static ActivityBikeRepairBinding bind(View rootView) {
      // ID of the view currently looked up; named in the error if it is missing.
      int id;
      missingId: {
         // The center ID is read from the imported R class, unlike the other IDs, which are
         // qualified with the client package's R.
         id = R.id.center;
         ImageView center = (ImageView) AppUtils.findChildViewById(R.id.center, rootView);
         if (center == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.cut_line_one;
         View cutLineOne = AppUtils.findChildViewById(com.mmuu.travel.client.R.id.cut_line_one, rootView);
         if (cutLineOne == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.cut_line_three;
         View cutLineThree = AppUtils.findChildViewById(com.mmuu.travel.client.R.id.cut_line_three, rootView);
         if (cutLineThree == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.cut_line_two;
         View cutLineTwo = AppUtils.findChildViewById(com.mmuu.travel.client.R.id.cut_line_two, rootView);
         if (cutLineTwo == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.et_ct_advise;
         EditText etCtAdvise = (EditText) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.et_ct_advise, rootView);
         if (etCtAdvise == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.iv_ct_scan;
         ImageView ivCtScan = (ImageView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.iv_ct_scan, rootView);
         if (ivCtScan == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.iv_subcont_background;
         ImageView ivSubcontBackground = (ImageView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.iv_subcont_background, rootView);
         if (ivSubcontBackground == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.lineview;
         BikeRepairView lineview = (BikeRepairView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.lineview, rootView);
         if (lineview == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.rv_ct_pics;
         RecyclerView rvCtPics = (RecyclerView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.rv_ct_pics, rootView);
         if (rvCtPics == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.rv_ct_second_types;
         RecyclerView rvCtSecondTypes = (RecyclerView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.rv_ct_second_types, rootView);
         if (rvCtSecondTypes == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_canbe_input;
         TextView tvCtCanbeInput = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_canbe_input, rootView);
         if (tvCtCanbeInput == null) {
            break missingId;
         }

         // The scroll view field is the root itself, cast rather than looked up, so it needs no
         // null check. A root of another type throws ClassCastException here, after the earlier
         // lookups have succeeded.
         NestedScrollView tvCtMainscrolllviewa = (NestedScrollView) rootView;
         id = com.mmuu.travel.client.R.id.tv_ct_scan_platenum;
         TextView tvCtScanPlatenum = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_scan_platenum, rootView);
         if (tvCtScanPlatenum == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_submit;
         TextView tvCtSubmit = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_submit, rootView);
         if (tvCtSubmit == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_subtitle_four;
         TextView tvCtSubtitleFour = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_subtitle_four, rootView);
         if (tvCtSubtitleFour == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_subtitle_one;
         TextView tvCtSubtitleOne = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_subtitle_one, rootView);
         if (tvCtSubtitleOne == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_subtitle_three;
         TextView tvCtSubtitleThree = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_subtitle_three, rootView);
         if (tvCtSubtitleThree == null) {
            break missingId;
         }

         id = com.mmuu.travel.client.R.id.tv_ct_subtitle_two;
         TextView tvCtSubtitleTwo = (TextView) AppUtils.findChildViewById(com.mmuu.travel.client.R.id.tv_ct_subtitle_two, rootView);
         if (tvCtSubtitleTwo == null) {
            break missingId;
         }

         // Reached only when every lookup found its view. The root is passed twice, as rootView
         // and as tvCtMainscrolllviewa.
         return new ActivityBikeRepairBinding(tvCtMainscrolllviewa, center, cutLineOne, cutLineThree, cutLineTwo, etCtAdvise, ivCtScan, ivSubcontBackground, lineview, rvCtPics, rvCtSecondTypes, tvCtCanbeInput, tvCtMainscrolllviewa, tvCtScanPlatenum, tvCtSubmit, tvCtSubtitleFour, tvCtSubtitleOne, tvCtSubtitleThree, tvCtSubtitleTwo);
      }

      // getResourceName turns the numeric ID into its package:type/name form for the message, and
      // throws Resources.NotFoundException if the ID is unknown to the resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   /**
    * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
    * anywhere.
    */
   public static ActivityBikeRepairBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView type without a
    * cast.
    */
   @Override
   public NestedScrollView getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with attachToRoot false so that parent only supplies layout params, then adds the
    * root by hand when asked. If attachToParent is true and parent is null, the call throws at
    * addView. The result goes through bind, so a layout lacking a required view fails here.
    */
   public static ActivityBikeRepairBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(com.mmuu.travel.client.R.layout.activity_bike_repair, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
