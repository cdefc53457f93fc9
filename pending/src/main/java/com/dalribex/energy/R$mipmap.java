/*
 * Provides integer identifiers for mipmap image resources as compile-time constants. Code uses
 * them to set icons and pictures without naming files at runtime. There is no behaviour beyond the
 * constants. Each value is meaningful only against the resource table built alongside this class.
 */
package com.dalribex.energy;

/**
 * The class is final and cannot be constructed from outside, so it works solely as a namespace for
 * the static int fields.
 */
public final class R$mipmap {
    /**
     * As a constant variable, this value is substituted into each class that reads it. Reading it
     * therefore never loads or initializes this class, and callers keep whatever number they were
     * compiled with.
     */
    public static final int arrow_right_black_52 = 2131689501;
    public static final int icon_add_black = 2131689624;
    public static final int icon_add_gray = 2131689625;
    public static final int icon_address_delete = 2131689628;
    public static final int icon_address_edit = 2131689629;
    public static final int icon_address_normal = 2131689630;
    public static final int icon_address_selected = 2131689631;
    public static final int icon_arrow_bottom = 2131689645;
    public static final int icon_arrow_bottom_60 = 2131689646;
    public static final int icon_arrow_down_gray = 2131689648;
    public static final int icon_arrow_right_gray_48 = 2131689653;
    public static final int icon_arrow_right_red = 2131689654;
    public static final int icon_arrow_top_gray = 2131689656;
    public static final int icon_battery_rent_service = 2131689666;
    /**
     * Image identifiers are ordinary ints once compiled. Code that switches images by state, for
     * example choosing between two of these, compares or stores them like any other int.
     */
    public static final int icon_bike_mall_order_pay_success = 2131689672;
    public static final int icon_bike_mall_order_progress_finish = 2131689673;
    public static final int icon_bike_mall_order_progressing = 2131689674;
    public static final int icon_bike_mall_order_status1 = 2131689675;
    public static final int icon_bike_mall_order_status2 = 2131689676;
    public static final int icon_bike_mall_order_status_deposit_wait_pay = 2131689677;
    public static final int icon_bike_mall_store = 2131689678;
    public static final int icon_bike_marker_red = 2131689679;
    public static final int icon_black_arrow_right_52 = 2131689686;
    public static final int icon_bottom_arrow_80 = 2131689688;
    public static final int icon_car_mall_order = 2131689692;
    public static final int icon_car_owner_operate_close_lock = 2131689693;
    public static final int icon_car_owner_operate_open_lock = 2131689694;
    public static final int icon_car_owner_operate_open_storage = 2131689695;
    public static final int icon_car_owner_operate_whistle_find_bike = 2131689696;
    public static final int icon_default_address_normal = 2131689724;
    public static final int icon_default_address_selected = 2131689725;
    public static final int icon_location_72 = 2131689757;
    public static final int icon_location_bike = 2131689759;
    public static final int icon_location_black = 2131689760;
    public static final int icon_location_people = 2131689762;
    public static final int icon_mall_safe = 2131689769;
    public static final int icon_minus_black = 2131689778;
    public static final int icon_minus_gray = 2131689779;
    public static final int icon_navigate = 2131689787;
    public static final int icon_navigation_52 = 2131689789;
    public static final int icon_navigator_100 = 2131689790;
    public static final int icon_navigator_red = 2131689791;
    public static final int icon_phone = 2131689810;
    public static final int icon_phone_red = 2131689811;
    public static final int icon_qr_code_scan_80 = 2131689815;
    /**
     * Pairs that differ only in a suffix are still independent resources with separate values,
     * here 2131689825 and 2131689826. Choosing between them is up to the calling code.
     */
    public static final int icon_rent_add_black = 2131689825;
    public static final int icon_rent_add_gray = 2131689826;
    public static final int icon_rent_agree_selected = 2131689827;
    public static final int icon_rent_agree_unselect = 2131689828;
    public static final int icon_rent_mall_store_filtrate_select = 2131689829;
    public static final int icon_rent_mall_store_filtrate_unselect = 2131689830;
    public static final int icon_rent_minus_black = 2131689831;
    public static final int icon_rent_minus_gray = 2131689832;
    public static final int icon_rent_order_navigator = 2131689833;
    public static final int icon_rent_order_progress_finished = 2131689834;
    public static final int icon_rent_order_progress_progressing = 2131689835;
    public static final int icon_rent_order_progress_unfinished = 2131689836;
    public static final int icon_rent_use_bike_arrow = 2131689837;
    public static final int icon_search_gray_60 = 2131689847;
    public static final int icon_store_72 = 2131689859;
    public static final int icon_switch_close = 2131689863;
    public static final int icon_switch_open_red = 2131689866;
    public static final int icon_time_60 = 2131689870;
    public static final int icon_tips_warning_gray_80 = 2131689876;
    /**
     * Because these are constant expressions, they can be used as case labels or in other
     * compile-time constants. A duplicate value among the labels of one switch would be rejected
     * by the compiler.
     */
    public static final int icon_wechat_credit = 2131689899;
    public static final int icon_zhima_credit = 2131689900;
    public static final int icon_zhima_credit_64 = 2131689901;
    public static final int pic_change_battery_service = 2131690021;
    public static final int pic_change_battery_site = 2131690022;
    public static final int pic_rent_store_empty = 2131690037;
    public static final int rent_mall_use_bike_recommend_card_title = 2131690059;
    public static final int tab_go_store_take_bike = 2131690099;
    public static final int tab_send_bike_to_family = 2131690100;

    /**
     * The private constructor blocks instantiation. Every member is a static constant, so no
     * instance state exists.
     */
    private R$mipmap() {
    }
}
