/*
 * Lists integer identifiers for views declared in layout resources. Code uses them to look up a
 * specific widget in an inflated hierarchy, or to tell apart which view raised an event. Every
 * field is a compile-time constant with no runtime logic. A lookup with one of these values finds
 * a view only if the hierarchy being searched was inflated from a layout that declares that id.
 */
package com.dalribex.energy;

/**
 * The class is final and its constructor is private, so it acts only as a holder of static view-id
 * constants and is never instantiated.
 */
public final class R$id {
    /**
     * Because the value is a constant variable, it is inlined into each class that reads it. If
     * this number changes while a caller is not recompiled, that caller keeps searching with the
     * old id and would miss the view.
     */
    public static final int bg_bike_info = 2131362115;
    public static final int bg_bike_operate = 2131362116;
    public static final int bg_drive_info = 2131362118;
    public static final int bottomLayout = 2131362182;
    public static final int bottomLineImageView = 2131362185;
    /**
     * Being constant expressions, identifiers such as this one can appear directly as case labels
     * when one listener switches on the id of the view it receives. Two fields with the same value
     * would make such a switch fail to compile, as duplicate labels.
     */
    public static final int btn_add = 2131362231;
    public static final int btn_add_shipping_address = 2131362232;
    public static final int btn_buy = 2131362242;
    public static final int btn_cancel = 2131362244;
    public static final int btn_close_renew = 2131362254;
    public static final int btn_confirm = 2131362256;
    public static final int btn_delete = 2131362260;
    public static final int btn_edit = 2131362261;
    public static final int btn_finish_authentication = 2131362265;
    public static final int btn_go_shopping = 2131362266;
    public static final int btn_go_store_take_bike_home = 2131362267;
    public static final int btn_left = 2131362272;
    public static final int btn_location = 2131362273;
    public static final int btn_location_bike = 2131362274;
    public static final int btn_location_people = 2131362275;
    public static final int btn_minus = 2131362276;
    public static final int btn_my_order = 2131362278;
    public static final int btn_navigate = 2131362279;
    public static final int btn_navigator = 2131362280;
    public static final int btn_phone = 2131362287;
    public static final int btn_refresh = 2131362291;
    public static final int btn_right = 2131362296;
    public static final int btn_send_bike_family_home = 2131362298;
    /**
     * This field is declared among the button entries, but its value of 2131363996 sits next to
     * rb_use_bike_time_day at 2131363997. Declaration order in this class has no effect, because
     * only the number binds the name to its resource.
     */
    public static final int rb_use_bike_time_1 = 2131363996;
    public static final int cb_auto_renew = 2131362425;
    public static final int cb_default_address = 2131362427;
    public static final int cb_default_shipping = 2131362428;
    public static final int centerGuideline = 2131362432;
    public static final int centerLocationLayout = 2131362435;
    public static final int checkbox = 2131362466;
    public static final int cl_battery_rent_service = 2131362479;
    public static final int cl_bike_info = 2131362480;
    public static final int cl_bottom = 2131362482;
    public static final int cl_content = 2131362485;
    public static final int cl_credit = 2131362486;
    public static final int cl_header = 2131362487;
    public static final int cl_order_details = 2131362489;
    public static final int cl_order_progress = 2131362490;
    public static final int cl_overdue_status_info = 2131362491;
    public static final int cl_remark = 2131362492;
    public static final int cl_rent_change_service = 2131362493;
    public static final int cl_rent_info = 2131362494;
    public static final int cl_rent_scheme = 2131362495;
    public static final int cl_select_city = 2131362496;
    public static final int cl_select_city_address = 2131362497;
    public static final int cl_shop_info = 2131362498;
    public static final int cl_store_info = 2131362499;
    public static final int cl_take_type_home = 2131362500;
    public static final int cl_take_type_list = 2131362501;
    /**
     * An id names a view only within whatever hierarchy is searched. The same constant can be
     * reused in several layouts, and a lookup returns a match from the hierarchy it is asked to
     * search.
     */
    public static final int container = 2131362572;
    public static final int ctv_content = 2131362627;
    public static final int et_address_detail = 2131362777;
    public static final int et_contact_mobile = 2131362780;
    public static final int et_contact_name = 2131362781;
    public static final int et_content = 2131362782;
    public static final int et_id_card = 2131362785;
    public static final int et_input_phone = 2131362786;
    public static final int et_name = 2131362788;
    public static final int et_phone = 2131362789;
    public static final int et_real_name = 2131362790;
    public static final int et_remark = 2131362791;
    public static final int et_search = 2131362792;
    public static final int flow = 2131362881;
    public static final int flow_layout = 2131362882;
    public static final int guide_bicycle = 2131362931;
    public static final int guideline = 2131362933;
    public static final int iv_arrow = 2131363137;
    public static final int iv_arrow_store = 2131363138;
    public static final int iv_battery_rent_service = 2131363143;
    public static final int iv_bg = 2131363144;
    public static final int iv_bike = 2131363147;
    public static final int iv_bike_img = 2131363148;
    public static final int iv_call_phone = 2131363154;
    public static final int iv_change_battery_service_bg = 2131363161;
    public static final int iv_change_battery_site_bg = 2131363162;
    public static final int iv_close = 2131363163;
    public static final int iv_credit_type = 2131363172;
    public static final int iv_empty = 2131363177;
    public static final int iv_go_store_take_bike_home = 2131363180;
    public static final int iv_icon = 2131363183;
    public static final int iv_indi = 2131363184;
    public static final int iv_indicator = 2131363185;
    public static final int iv_info_bg = 2131363187;
    public static final int iv_insurance_select = 2131363188;
    public static final int iv_mall_introduce = 2131363192;
    public static final int iv_mapView_radius = 2131363193;
    public static final int iv_money_original_line = 2131363194;
    public static final int iv_navigator = 2131363196;
    public static final int iv_order_progress_first = 2131363203;
    public static final int iv_order_progress_second = 2131363204;
    public static final int iv_pic = 2131363207;
    public static final int iv_product_introduce = 2131363216;
    public static final int iv_progress = 2131363217;
    public static final int iv_progress1 = 2131363218;
    public static final int iv_progress2 = 2131363219;
    public static final int iv_progress3 = 2131363220;
    public static final int iv_progress4 = 2131363221;
    public static final int iv_qr_code = 2131363222;
    public static final int iv_question = 2131363224;
    public static final int iv_recommend_card_title = 2131363226;
    public static final int iv_refresh_center = 2131363228;
    public static final int iv_rent_duration_add = 2131363229;
    public static final int iv_rent_duration_minus = 2131363230;
    public static final int iv_rule_introduce = 2131363233;
    public static final int iv_select = 2131363234;
    public static final int iv_send_bike_family_home = 2131363235;
    public static final int iv_store_icon = 2131363245;
    public static final int iv_take_type_tab = 2131363248;
    public static final int layoutSearch = 2131363310;
    public static final int layout_auto_renew = 2131363319;
    public static final int layout_deposit_fee = 2131363338;
    public static final int layout_long_press_close_lock = 2131363346;
    public static final int layout_long_press_open_lock = 2131363347;
    public static final int layout_long_press_open_storage = 2131363348;
    public static final int layout_map = 2131363349;
    public static final int layout_order_info = 2131363357;
    public static final int layout_order_renew_auto = 2131363358;
    public static final int layout_phone = 2131363361;
    public static final int layout_progress = 2131363364;
    public static final int layout_shipping_method = 2131363369;
    public static final int layout_store = 2131363370;
    public static final int layout_store_list = 2131363371;
    public static final int layout_store_screen = 2131363372;
    public static final int layout_whistle_find_bike = 2131363380;
    public static final int line_bike_info = 2131363408;
    public static final int ll_appointment_return_bike_time = 2131363443;
    public static final int ll_battery_info = 2131363444;
    public static final int ll_bike_info = 2131363446;
    public static final int ll_bike_qr_code = 2131363447;
    public static final int ll_bottom = 2131363448;
    public static final int ll_city_name = 2131363454;
    public static final int ll_content = 2131363455;
    public static final int ll_emergency_contact = 2131363458;
    public static final int ll_empty = 2131363459;
    public static final int ll_indication = 2131363461;
    public static final int ll_info = 2131363462;
    public static final int ll_insurance_list = 2131363463;
    public static final int ll_mating_service_list = 2131363466;
    public static final int ll_order_info = 2131363475;
    public static final int ll_order_info_top = 2131363476;
    public static final int ll_progress = 2131363480;
    public static final int ll_progress_container = 2131363481;
    public static final int ll_real_name_info = 2131363482;
    public static final int ll_recommend = 2131363483;
    public static final int ll_recommend_card_list = 2131363484;
    public static final int ll_refund_info = 2131363485;
    public static final int ll_refund_info_list = 2131363486;
    public static final int ll_rent_agree = 2131363488;
    public static final int ll_rent_info = 2131363489;
    public static final int ll_return_bike_store = 2131363490;
    public static final int ll_search = 2131363492;
    public static final int ll_select_return_bike_store = 2131363493;
    public static final int ll_selected_list = 2131363494;
    public static final int ll_store_info = 2131363495;
    public static final int ll_store_list = 2131363496;
    public static final int ll_wheel_view = 2131363501;
    /**
     * Ids like this one are plain ints at runtime. Passing one to a lookup on a hierarchy that
     * lacks it gives no compile-time error; the failure only shows when the lookup runs.
     */
    public static final int mapView = 2131363548;
    public static final int ns_search_content = 2131363740;
    public static final int nsv_content = 2131363741;
    public static final int parentView = 2131363869;
    public static final int pb_surplus_electric = 2131363892;
    /**
     * The group from this field through rb_use_bike_time_week holds consecutive values, 2131363997
     * to 2131364001. Together with rb_use_bike_time_1 at 2131363996, the six form one run.
     */
    public static final int rb_use_bike_time_day = 2131363997;
    public static final int rb_use_bike_time_hour = 2131363998;
    public static final int rb_use_bike_time_month = 2131363999;
    public static final int rb_use_bike_time_quarter = 2131364000;
    public static final int rb_use_bike_time_week = 2131364001;
    public static final int recyclerView = 2131364049;
    public static final int refreshCenterImageView = 2131364058;
    public static final int refreshLayout = 2131364060;
    /**
     * This value, 2131364139, is an ordinary int like the others. Code that compares it with the
     * id of a checked child, or with a group's id, relies only on numeric equality.
     */
    public static final int rg_use_bike_time = 2131364139;
    public static final int rv_address = 2131364175;
    public static final int rv_car_list = 2131364177;
    public static final int rv_city = 2131364179;
    public static final int rv_city_search = 2131364180;
    public static final int rv_distance = 2131364186;
    public static final int rv_list = 2131364188;
    public static final int rv_order_details = 2131364190;
    public static final int rv_recode = 2131364194;
    public static final int rv_rent_scheme = 2131364195;
    public static final int rv_search_address = 2131364197;
    public static final int rv_shipping_address = 2131364198;
    public static final int rv_store_rentable_bike = 2131364199;
    public static final int rv_style = 2131364200;
    public static final int sideIndexBar = 2131364352;
    public static final int sl_product_details = 2131364358;
    public static final int tab_layout_rent_rule_title = 2131364452;
    public static final int topBarLayout = 2131364560;
    public static final int tvIndexOverlay = 2131364622;
    public static final int tv_address = 2131364661;
    public static final int tv_address_detail = 2131364662;
    public static final int tv_address_name = 2131364663;
    public static final int tv_all_type = 2131364664;
    public static final int tv_already_refund = 2131364665;
    public static final int tv_amount = 2131364666;
    public static final int tv_amount_title = 2131364667;
    public static final int tv_appointment_return_bike_time = 2131364686;
    public static final int tv_appointment_return_bike_time_title = 2131364687;
    public static final int tv_auto_renew_introduce = 2131364696;
    public static final int tv_battery = 2131364697;
    public static final int tv_battery_number = 2131364698;
    public static final int tv_battery_number_title = 2131364699;
    public static final int tv_battery_rent_service_expiration_date = 2131364700;
    public static final int tv_battery_rent_service_renewal = 2131364701;
    public static final int tv_battery_rent_service_title = 2131364702;
    public static final int tv_battery_service_info = 2131364703;
    public static final int tv_battery_type = 2131364704;
    public static final int tv_bike_code = 2131364708;
    public static final int tv_bike_count = 2131364709;
    public static final int tv_bike_location = 2131364713;
    public static final int tv_bike_model_name = 2131364715;
    public static final int tv_bike_name = 2131364716;
    public static final int tv_bike_operate_area_status = 2131364717;
    public static final int tv_bike_type = 2131364724;
    public static final int tv_business_hours = 2131364726;
    public static final int tv_business_hours_title = 2131364727;
    public static final int tv_business_time = 2131364728;
    public static final int tv_buy = 2131364729;
    public static final int tv_buy_count = 2131364730;
    public static final int tv_buy_notice = 2131364731;
    public static final int tv_call_phone = 2131364732;
    public static final int tv_cancel = 2131364734;
    public static final int tv_cancel_order = 2131364736;
    public static final int tv_card_introduce = 2131364740;
    public static final int tv_card_name = 2131364741;
    public static final int tv_center_button = 2131364750;
    public static final int tv_change_battery_service_package_content = 2131364751;
    public static final int tv_change_battery_site_near_device = 2131364752;
    public static final int tv_change_battery_site_title = 2131364753;
    public static final int tv_change_service_package_renewal = 2131364754;
    public static final int tv_change_service_package_title = 2131364755;
    public static final int tv_check_bike_details = 2131364756;
    public static final int tv_check_order = 2131364757;
    public static final int tv_confirm = 2131364760;
    public static final int tv_confirm_search = 2131364763;
    public static final int tv_contact_people = 2131364764;
    public static final int tv_contact_people_mobile = 2131364765;
    public static final int tv_contact_people_mobile_title = 2131364766;
    public static final int tv_contact_people_title = 2131364767;
    public static final int tv_contact_relation = 2131364768;
    public static final int tv_content = 2131364769;
    public static final int tv_content_bottom = 2131364770;
    public static final int tv_count = 2131364777;
    public static final int tv_credit_amount = 2131364783;
    public static final int tv_credit_introduce = 2131364784;
    public static final int tv_credit_return = 2131364785;
    public static final int tv_current_store = 2131364796;
    public static final int tv_delivery_money = 2131364802;
    public static final int tv_delivery_money_title = 2131364803;
    public static final int tv_deposit_amount = 2131364804;
    public static final int tv_deposit_fee = 2131364805;
    public static final int tv_deposit_fee_amount = 2131364806;
    public static final int tv_deposit_fee_desc = 2131364807;
    public static final int tv_deposit_fee_title = 2131364808;
    public static final int tv_deposit_fee_zhima = 2131364809;
    public static final int tv_discount = 2131364819;
    public static final int tv_discount_content = 2131364820;
    public static final int tv_discount_title = 2131364821;
    public static final int tv_distance = 2131364823;
    public static final int tv_drive_title = 2131364831;
    public static final int tv_emergency_contact_title = 2131364835;
    public static final int tv_empty = 2131364836;
    public static final int tv_end_button = 2131364837;
    public static final int tv_endurance = 2131364838;
    public static final int tv_endurance_title = 2131364839;
    public static final int tv_endurance_unit = 2131364840;
    public static final int tv_extension_mileage = 2131364842;
    public static final int tv_hot = 2131364848;
    public static final int tv_input_count = 2131364851;
    public static final int tv_insurance = 2131364853;
    public static final int tv_insurance_content = 2131364854;
    public static final int tv_insurance_cost = 2131364855;
    public static final int tv_insurance_cost_title = 2131364856;
    public static final int tv_insurance_expansion_pick_up = 2131364857;
    public static final int tv_insurance_money = 2131364858;
    public static final int tv_insurance_money_unit = 2131364859;
    public static final int tv_insurance_name = 2131364860;
    public static final int tv_insurance_time_unit = 2131364861;
    public static final int tv_insurance_title = 2131364862;
    public static final int tv_introduce = 2131364863;
    public static final int tv_label = 2131364870;
    public static final int tv_last_update_time = 2131364871;
    public static final int tv_marker_title = 2131364876;
    public static final int tv_mating_service_title = 2131364877;
    public static final int tv_money = 2131364881;
    public static final int tv_money_original = 2131364882;
    public static final int tv_money_unit = 2131364883;
    public static final int tv_mountings_type = 2131364884;
    public static final int tv_name = 2131364885;
    public static final int tv_navigator = 2131364887;
    public static final int tv_no_data = 2131364889;
    public static final int tv_official_self = 2131364892;
    public static final int tv_order_amount = 2131364894;
    public static final int tv_order_no = 2131364896;
    public static final int tv_order_no_title = 2131364897;
    public static final int tv_order_number = 2131364898;
    public static final int tv_order_progress_introduce_first = 2131364900;
    public static final int tv_order_progress_introduce_second = 2131364901;
    public static final int tv_order_progress_title_first = 2131364902;
    public static final int tv_order_progress_title_second = 2131364903;
    public static final int tv_order_status = 2131364904;
    public static final int tv_order_status_introduce = 2131364905;
    public static final int tv_order_time = 2131364906;
    public static final int tv_pay = 2131364911;
    public static final int tv_pay_deposit = 2131364913;
    public static final int tv_pay_money = 2131364915;
    public static final int tv_pay_status = 2131364916;
    public static final int tv_phone = 2131364918;
    public static final int tv_plate_no = 2131364919;
    public static final int tv_price = 2131364923;
    public static final int tv_price_rise = 2131364925;
    public static final int tv_price_unit = 2131364928;
    public static final int tv_product_desc = 2131364929;
    public static final int tv_product_name = 2131364930;
    public static final int tv_progress1_title = 2131364931;
    public static final int tv_progress2_title = 2131364932;
    public static final int tv_progress3_title = 2131364933;
    public static final int tv_progress4_title = 2131364934;
    public static final int tv_real_name_info_title = 2131364937;
    public static final int tv_real_take_send_bike_time = 2131364938;
    public static final int tv_real_take_send_bike_time_title = 2131364939;
    public static final int tv_recommend = 2131364940;
    public static final int tv_refund_info_apply = 2131364942;
    public static final int tv_remark = 2131364944;
    public static final int tv_renew = 2131364946;
    public static final int tv_renew_amount = 2131364947;
    public static final int tv_renew_amount_title = 2131364948;
    public static final int tv_renew_duration = 2131364949;
    public static final int tv_renew_duration_title = 2131364950;
    public static final int tv_renew_price = 2131364953;
    public static final int tv_renew_price_title = 2131364954;
    public static final int tv_renew_rent_time = 2131364955;
    public static final int tv_renew_rent_time_title = 2131364956;
    public static final int tv_renew_start_time = 2131364957;
    public static final int tv_renew_start_time_title = 2131364958;
    public static final int tv_renew_status = 2131364959;
    public static final int tv_rent_agree = 2131364963;
    public static final int tv_rent_agree_rule = 2131364964;
    public static final int tv_rent_all_duration = 2131364965;
    public static final int tv_rent_bike_operate_area_status = 2131364966;
    public static final int tv_rent_duration = 2131364967;
    public static final int tv_rent_duration_title = 2131364968;
    public static final int tv_rent_money = 2131364969;
    public static final int tv_rent_money_title = 2131364970;
    public static final int tv_rent_operate_service_title = 2131364971;
    public static final int tv_rent_price = 2131364972;
    public static final int tv_rent_price_unit = 2131364973;
    public static final int tv_rent_scheme_type = 2131364974;
    public static final int tv_rent_surplus_time = 2131364975;
    public static final int tv_rent_time = 2131364976;
    public static final int tv_rent_time_title = 2131364977;
    public static final int tv_rent_type = 2131364978;
    public static final int tv_repertory_count = 2131364979;
    public static final int tv_request_return_bike = 2131364980;
    public static final int tv_return_bike_store = 2131364982;
    public static final int tv_return_bike_store_address = 2131364983;
    public static final int tv_return_bike_time = 2131364984;
    public static final int tv_return_bike_time_title = 2131364985;
    public static final int tv_rule_introduce = 2131364988;
    public static final int tv_select_area = 2131364992;
    public static final int tv_select_menu = 2131364993;
    public static final int tv_select_rent_scheme_title = 2131364995;
    public static final int tv_select_return_bike_store_name = 2131364996;
    public static final int tv_selected_city = 2131364998;
    public static final int tv_selected_style = 2131365000;
    public static final int tv_selected_title = 2131365001;
    public static final int tv_sell_count = 2131365002;
    public static final int tv_send_bike_address = 2131365003;
    public static final int tv_send_bike_address_title = 2131365004;
    public static final int tv_send_bike_time = 2131365005;
    public static final int tv_send_bike_time_title = 2131365006;
    public static final int tv_set_meal = 2131365008;
    public static final int tv_shop_address = 2131365018;
    public static final int tv_shop_rent_introduce = 2131365019;
    public static final int tv_specification_title = 2131365021;
    public static final int tv_start_time = 2131365027;
    public static final int tv_start_time_title = 2131365028;
    public static final int tv_store_address = 2131365030;
    public static final int tv_store_count = 2131365031;
    public static final int tv_store_name = 2131365032;
    public static final int tv_store_rent_bike_count = 2131365033;
    public static final int tv_store_rent_introduce = 2131365034;
    public static final int tv_store_time = 2131365035;
    public static final int tv_submit = 2131365037;
    public static final int tv_submit_time = 2131365038;
    public static final int tv_submit_time_title = 2131365039;
    public static final int tv_surplus_electric = 2131365041;
    public static final int tv_surplus_electric_title = 2131365042;
    public static final int tv_surplus_electric_unit = 2131365043;
    public static final int tv_surplus_time_duration = 2131365044;
    /**
     * This field is declared among the tv_ entries but carries 2131364491, well below its
     * neighbours such as tv_tab_text at 2131365045. The position in the source is irrelevant to
     * lookups.
     */
    public static final int text_city_name = 2131364491;
    public static final int tv_tab_text = 2131365045;
    public static final int tv_take_bike_address = 2131365046;
    public static final int tv_take_bike_address_title = 2131365047;
    public static final int tv_take_bike_city = 2131365048;
    public static final int tv_take_bike_city_title = 2131365049;
    public static final int tv_take_bike_city_title_1 = 2131365050;
    public static final int tv_take_bike_time = 2131365051;
    public static final int tv_take_bike_time_title = 2131365052;
    public static final int tv_take_send_bike_address = 2131365056;
    public static final int tv_take_send_bike_address_title = 2131365057;
    public static final int tv_take_send_bike_time = 2131365058;
    public static final int tv_take_send_bike_time_title = 2131365059;
    public static final int tv_tips = 2131365065;
    public static final int tv_tips_content = 2131365066;
    public static final int tv_tips_title = 2131365067;
    public static final int tv_title = 2131365068;
    public static final int tv_today_average_speed = 2131365070;
    public static final int tv_today_drive_mileage = 2131365071;
    public static final int tv_today_drive_mileage_title = 2131365072;
    public static final int tv_today_drive_mileage_unit = 2131365073;
    public static final int tv_today_drive_time = 2131365074;
    public static final int tv_today_drive_time_title = 2131365075;
    public static final int tv_today_drive_time_unit = 2131365076;
    public static final int tv_today_max_speed = 2131365077;
    public static final int tv_total_amount = 2131365079;
    public static final int tv_total_mileage = 2131365081;
    public static final int tv_total_title = 2131365082;
    public static final int tv_unit = 2131365087;
    public static final int tv_use_bike_time_title = 2131365092;
    public static final int tv_use_city = 2131365096;
    public static final int tv_user_name = 2131365097;
    public static final int tv_valid_day = 2131365098;
    public static final int tv_zhima_deposit_off = 2131365103;
    public static final int view_bg = 2131365208;
    public static final int view_bottom_line = 2131365209;
    public static final int view_container = 2131365212;
    public static final int view_credit_info_bg = 2131365213;
    public static final int view_deposit_fee_amount_line = 2131365215;
    public static final int view_go_store_take_bike = 2131365216;
    public static final int view_guide = 2131365217;
    public static final int view_line = 2131365218;
    public static final int view_line_bottom = 2131365219;
    public static final int view_line_top = 2131365220;
    public static final int view_mall_introduce_bg = 2131365221;
    public static final int view_map = 2131365222;
    public static final int view_padding = 2131365225;
    public static final int view_progress1_center = 2131365227;
    public static final int view_progress2_center = 2131365228;
    public static final int view_progress3_center = 2131365229;
    public static final int view_progress4_center = 2131365230;
    public static final int view_progress_line = 2131365231;
    public static final int view_progress_line_bg = 2131365232;
    public static final int view_send_bike_family = 2131365233;
    public static final int view_top_bg = 2131365236;
    public static final int vp_bike_pic = 2131365255;
    /**
     * These last three fields follow the same rule as every other entry here. Each is a
     * compile-time constant, copied into readers at build time and meaningful only against the
     * resource table of the same build.
     */
    public static final int wv_date = 2131365401;
    public static final int wv_hour = 2131365402;
    public static final int wv_minute = 2131365403;

    /**
     * The private constructor stops instantiation. Every member is static, so an object of this
     * class would have no use.
     */
    private R$id() {
    }
}
