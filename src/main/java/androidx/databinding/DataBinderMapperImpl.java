/*
 * Maps data-binding layout tags to layout resource ids, and layout ids to generated binding
 * classes, for layouts from two resource modules. getLayoutId turns a tag into a layout id, and
 * getDataBinder turns that id into a binding for the given view. The two tables must list the same
 * layouts: a layout missing from the switch returns a null binding even when its tag resolves.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes; DataBindingUtil creates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block and only read afterwards. Keys have the form
   * "layout/<name>_0".
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    // Each key is the layout name under the "layout/" prefix with a "_0" suffix, and maps to that
    // layout's resource id. Two resource modules supply the ids, and one entry below uses the
    // second module.
    TAG_TO_LAYOUT.put("layout/item_common_question_second_0", com.mmuu.travel.client.R.layout.item_common_question_second);
    TAG_TO_LAYOUT.put("layout/item_guess_you_are_ask_0", com.mmuu.travel.client.R.layout.item_guess_you_are_ask);
    TAG_TO_LAYOUT.put("layout/layout_bicycle_repair_audit_result_item_0", com.mmuu.travel.client.R.layout.layout_bicycle_repair_audit_result_item);
    TAG_TO_LAYOUT.put("layout/item_common_question_0", com.mmuu.travel.client.R.layout.item_common_question);
    TAG_TO_LAYOUT.put("layout/main_bottom_button_item_0", com.mmuu.travel.client.R.layout.main_bottom_button_item);
    TAG_TO_LAYOUT.put("layout/layout_return_point_page_0", com.mmuu.travel.client.R.layout.layout_return_point_page);
    TAG_TO_LAYOUT.put("layout/dialog_return_cash_0", com.mmuu.travel.client.R.layout.dialog_return_cash);
    TAG_TO_LAYOUT.put("layout/dialog_return_angle_error_0", com.mmuu.travel.client.R.layout.dialog_return_angle_error);
    TAG_TO_LAYOUT.put("layout/view_trip_detail_0", com.mmuu.travel.client.R.layout.view_trip_detail);
    TAG_TO_LAYOUT.put("layout/view_bike_report_fault_0", com.mmuu.travel.client.R.layout.view_bike_report_fault);
    TAG_TO_LAYOUT.put("layout/item_bike_repair_location_0", com.mmuu.travel.client.R.layout.item_bike_repair_location);
    TAG_TO_LAYOUT.put("layout/layout_coupon_dialog_item_0", com.mmuu.travel.client.R.layout.layout_coupon_dialog_item);
    TAG_TO_LAYOUT.put("layout/activity_join_order_renewal_0", com.dalribex.join.R.layout.activity_join_order_renewal);
    TAG_TO_LAYOUT.put("layout/dialog_area_introduce_0", com.mmuu.travel.client.R.layout.dialog_area_introduce);
    TAG_TO_LAYOUT.put("layout/activity_lock_exception_0", com.mmuu.travel.client.R.layout.activity_lock_exception);
    TAG_TO_LAYOUT.put("layout/activity_bicycle_repair_result_0", com.mmuu.travel.client.R.layout.activity_bicycle_repair_result);
    TAG_TO_LAYOUT.put("layout/activity_more_service_0", com.mmuu.travel.client.R.layout.activity_more_service);
    TAG_TO_LAYOUT.put("layout/activity_question_details_0", com.mmuu.travel.client.R.layout.activity_question_details);
    TAG_TO_LAYOUT.put("layout/activity_gdt_splash_0", com.mmuu.travel.client.R.layout.activity_gdt_splash);
  }

  /**
   * Chooses the binding class by layout id. Each case builds the matching generated binding for
   * the view. Layouts from the second module get a binding from that module's databinding package.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels must be compile-time constants, so each R.layout field used here must be a
    // constant.
    switch (layoutId) {
      case com.mmuu.travel.client.R.layout.item_common_question_second:
        return new com.dalribex.mebikeapp.databinding.ItemCommonQuestionSecondBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.item_guess_you_are_ask:
        return new com.dalribex.mebikeapp.databinding.ItemGuessYouAreAskBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.layout_bicycle_repair_audit_result_item:
        return new com.dalribex.mebikeapp.databinding.LayoutBicycleRepairAuditResultItemBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.item_common_question:
        return new com.dalribex.mebikeapp.databinding.ItemCommonQuestionBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.main_bottom_button_item:
        return new com.dalribex.mebikeapp.databinding.MainBottomButtonItemBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.layout_return_point_page:
        return new com.dalribex.mebikeapp.databinding.LayoutReturnPointPageBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.dialog_return_cash:
        return new com.dalribex.mebikeapp.databinding.DialogReturnCashBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.dialog_return_angle_error:
        return new com.dalribex.mebikeapp.databinding.DialogReturnAngleErrorBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.view_trip_detail:
        return new com.dalribex.mebikeapp.databinding.ViewTripDetailBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.view_bike_report_fault:
        return new com.dalribex.mebikeapp.databinding.ViewBikeReportFaultBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.item_bike_repair_location:
        return new com.dalribex.mebikeapp.databinding.ItemBikeRepairLocationBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.layout_coupon_dialog_item:
        return new com.dalribex.mebikeapp.databinding.LayoutCouponDialogItemBindingImpl(component, view);
      case com.dalribex.join.R.layout.activity_join_order_renewal:
        return new com.dalribex.join.databinding.ActivityJoinOrderRenewalBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.dialog_area_introduce:
        return new com.dalribex.mebikeapp.databinding.DialogAreaIntroduceBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.activity_lock_exception:
        return new com.dalribex.mebikeapp.databinding.ActivityLockExceptionBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.activity_bicycle_repair_result:
        return new com.dalribex.mebikeapp.databinding.ActivityBicycleRepairResultBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.activity_more_service:
        return new com.dalribex.mebikeapp.databinding.ActivityMoreServiceBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.activity_question_details:
        return new com.dalribex.mebikeapp.databinding.ActivityQuestionDetailsBindingImpl(component, view);
      case com.mmuu.travel.client.R.layout.activity_gdt_splash:
        return new com.dalribex.mebikeapp.databinding.ActivityGdtSplashBindingImpl(component, view);
      // Unknown ids return null, so callers must handle a missing binding.
      default:
        return null;
    }
  }

  /**
   * Handles the multi-view form by binding only the first view. A null or empty array returns null
   * instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For example, two views with a known layout id produce the binding for views[0]; views[1] is
    // never used.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map lookup, and a null or unknown tag both yield 0. For example,
    // "layout/view_trip_detail_0" gives the view_trip_detail id, while "view_trip_detail" gives 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always returns null, whatever the id.
    return null;
  }
}
