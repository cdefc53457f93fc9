/*
 * Holds integer identifiers for layout resources as compile-time constants. Code passes these
 * values when it inflates a screen, dialog, list item or included view from its declared
 * hierarchy. No logic runs here. Each value must agree with the resource table built with it for
 * inflation to find the matching layout.
 */
package com.dalribex.energy;

/**
 * The class is final with a private constructor, so it is only a container for the static
 * constants below.
 */
public final class R$layout {
    /**
     * The int is copied into each calling class at compile time, because it is a constant
     * variable. Rebuilding only this class after a value change would leave callers inflating by
     * the stale number.
     */
    public static final int activity_bike_mall_order_details = 2131558446;
    public static final int activity_bike_mall_order_pay_finish = 2131558447;
    public static final int activity_bike_mall_order_progress = 2131558448;
    public static final int activity_bike_mall_product_details = 2131558449;
    public static final int activity_bike_mall_select_store = 2131558450;
    public static final int activity_car_owner_bike_map = 2131558463;
    public static final int activity_car_owner_my_drive = 2131558464;
    public static final int activity_confirm_renew = 2131558478;
    public static final int activity_filtrate_city = 2131558492;
    public static final int activity_fragment_container = 2131558494;
    public static final int activity_fragment_container_toplayoutbar = 2131558495;
    public static final int activity_renew_manager = 2131558562;
    public static final int activity_renew_recode = 2131558563;
    public static final int activity_rent_bike_operate = 2131558566;
    public static final int activity_rent_go_store_return_bike = 2131558567;
    public static final int activity_rent_mall_confirm_order = 2131558568;
    public static final int activity_rent_mall_order_details = 2131558569;
    public static final int activity_rent_near_store = 2131558570;
    public static final int activity_rent_order_binding_bike = 2131558571;
    public static final int activity_rent_store_details = 2131558572;
    public static final int activity_rent_store_list = 2131558573;
    public static final int activity_rent_use_bike = 2131558574;
    public static final int activity_search_address = 2131558584;
    public static final int activity_shipping_address_edit = 2131558591;
    public static final int activity_shipping_address_list = 2131558592;
    /**
     * Identifiers for dialogs follow the same scheme as those for full screens. At runtime each is
     * just an int, and the kind of host that inflates it is decided by the calling code, not here.
     */
    public static final int dialog_bike_mall_order_remark = 2131558662;
    public static final int dialog_cabinet_product_details = 2131558668;
    public static final int dialog_real_name_authentication = 2131558746;
    public static final int dialog_rent_order_date_select = 2131558751;
    public static final int dialog_rent_order_write_off = 2131558752;
    public static final int dialog_rent_request_refund = 2131558753;
    public static final int dialog_rent_request_return_bike = 2131558754;
    public static final int dialog_select_product_style = 2131558763;
    public static final int fragment_bike_mall_home = 2131558793;
    public static final int fragment_car_owner_home = 2131558800;
    public static final int fragment_rent_home = 2131558816;
    public static final int header_bike_mall_home = 2131558825;
    /**
     * List-item layouts are identified the same way. An adapter that inflates one per row passes
     * this int each time, and the value never changes at runtime because the field is final and
     * constant.
     */
    public static final int item_bike_mall_home_list = 2131558860;
    public static final int item_bike_mall_order_details_info = 2131558861;
    public static final int item_bike_mall_order_details_selected_spec = 2131558862;
    public static final int item_bike_mall_order_progress = 2131558863;
    public static final int item_bike_mall_product_details_pic_list = 2131558864;
    public static final int item_bike_mall_product_specification_item = 2131558865;
    public static final int item_bike_mall_select_store = 2131558866;
    public static final int item_filtrate_city = 2131558897;
    public static final int item_filtrate_city_flex = 2131558898;
    public static final int item_filtrate_city_name = 2131558899;
    public static final int item_filtrate_hot_city = 2131558900;
    public static final int item_marker_bike_mall_order_progress = 2131558927;
    public static final int item_select_store_menu_item = 2131558959;
    /**
     * Layouts meant to be included or added into another view are named the same way. The constant
     * does not record where the layout ends up.
     */
    public static final int layout_bike_mall_product_details_dot = 2131558987;
    public static final int layout_bike_mall_product_details_order_details_item = 2131558988;
    public static final int layout_bike_mall_select_store_menu = 2131558989;
    public static final int layout_car_owner_home_already_buy = 2131558998;
    public static final int layout_car_owner_home_no_buy = 2131558999;
    public static final int layout_energy_use_bike_change_battery = 2131559004;
    public static final int layout_mall_order_list_item = 2131559013;
    public static final int layout_mall_order_list_item_content = 2131559014;
    public static final int layout_mating_service_item = 2131559015;
    public static final int layout_order_renew_auto = 2131559027;
    public static final int layout_renew_manager_item = 2131559042;
    public static final int layout_renew_recode_item = 2131559043;
    public static final int layout_rent_go_store_return_bike_store_item = 2131559044;
    public static final int layout_rent_home_store_list_item = 2131559045;
    public static final int layout_rent_mall_confirm_order_insurance = 2131559046;
    public static final int layout_rent_mall_confirm_order_insurance_item = 2131559047;
    public static final int layout_rent_mall_confirm_order_zhima_credit_deposit_fee = 2131559048;
    public static final int layout_rent_mall_store_filtrate = 2131559049;
    public static final int layout_rent_mating_service = 2131559050;
    public static final int layout_rent_order_details_bike_info = 2131559051;
    public static final int layout_rent_order_details_progress = 2131559052;
    public static final int layout_rent_recommend_card_item = 2131559053;
    public static final int layout_rent_rule = 2131559054;
    public static final int layout_rent_scheme_item = 2131559055;
    public static final int layout_rent_scheme_send_bike_info = 2131559056;
    public static final int layout_rent_scheme_take_bike_info = 2131559057;
    public static final int layout_rent_store_details_bike_list_item = 2131559058;
    public static final int layout_rent_use_bike_already_buy = 2131559059;
    public static final int layout_search_address_bottom_item = 2131559061;
    public static final int layout_shipping_address_list_item = 2131559067;
    public static final int renew_manager_tab_item = 2131559196;
    public static final int rent_screen_radio_button = 2131559197;
    public static final int view_bike_product_style_item = 2131559241;
    public static final int view_car_owner_home_bike_operate = 2131559244;

    /**
     * The private constructor prevents instances. Every member is static, so none is needed.
     */
    private R$layout() {
    }
}
