/*
 * Maps string resource names to integer identifiers fixed at compile time. Code passes these ids
 * to the resource system to get display text instead of hard-coding it. Only constants live here.
 * The text behind an id is chosen by the resource system at runtime, while the id itself stays the
 * same for every configuration.
 */
package com.dalribex.energy;

/**
 * The class is final and its constructor is private, so it is never subclassed or instantiated and
 * only groups the static constants.
 */
public final class R$string {
    /**
     * The field is a constant variable, so its value is inlined into every reading class at
     * compile time. A changed number here does not reach callers until they are recompiled.
     */
    public static final int add_shipping_address = 2131886108;
    public static final int address_detail = 2131886109;
    public static final int address_detail_hint = 2131886110;
    public static final int appointment_return_bike_time = 2131886221;
    public static final int appointment_send_bike_time = 2131886223;
    public static final int appointment_take_bike_time = 2131886226;
    public static final int area = 2131886229;
    public static final int battery = 2131886243;
    public static final int battery_rent_service = 2131886244;
    public static final int bike_mall_no_data = 2131886251;
    public static final int bike_mall_order_empty = 2131886252;
    public static final int binding_bike = 2131886258;
    public static final int business_hours = 2131886264;
    public static final int buy_count = 2131886275;
    public static final int can_rent_bike_count = 2131886283;
    public static final int cancel_order = 2131886288;
    /**
     * An id names a resource, not its wording. Text shown for this value can differ between
     * configurations while the int stays fixed.
     */
    public static final int cancel_order_tips = 2131886289;
    public static final int change_battery_service_package = 2131886304;
    public static final int change_battery_site = 2131886305;
    public static final int charger = 2131886310;
    public static final int check_consumption_code = 2131886311;
    public static final int check_details = 2131886312;
    public static final int check_order = 2131886314;
    public static final int check_shop = 2131886315;
    public static final int confirm_order_page = 2131886327;
    public static final int consignee_name = 2131886338;
    public static final int consignee_phone = 2131886339;
    public static final int consumption_code = 2131886340;
    public static final int contact_people = 2131886342;
    public static final int contact_people_relation = 2131886343;
    public static final int contact_service = 2131886344;
    public static final int current_location = 2131886352;
    public static final int current_select = 2131886353;
    public static final int default_address = 2131886356;
    public static final int delete = 2131886357;
    public static final int delivery_money = 2131886358;
    public static final int deposit_fee_zhima = 2131886359;
    public static final int dispatch_method = 2131886379;
    public static final int dispatch_to = 2131886380;
    public static final int emergency_contact = 2131886393;
    public static final int endurance = 2131886394;
    public static final int expansion = 2131886398;
    public static final int finish_authentication = 2131886405;
    public static final int fold = 2131886409;
    public static final int go_renewal = 2131886415;
    public static final int go_renewal_rent = 2131886416;
    public static final int go_rent_mall = 2131886417;
    public static final int go_shopping = 2131886418;
    public static final int go_store_take_bike = 2131886419;
    public static final int hint_search_address = 2131886427;
    public static final int hot = 2131886431;
    public static final int id_card = 2131886438;
    public static final int input_contact_mobile = 2131886450;
    public static final int input_contact_name = 2131886451;
    public static final int input_id_card = 2131886452;
    public static final int input_name = 2131886453;
    /**
     * A resource resolved from one of these ids may contain format placeholders. Whether it does
     * depends on the resource itself, which the constant does not capture, so a caller that
     * formats it must pass matching arguments.
     */
    public static final int insurance_service_money = 2131886454;
    public static final int last_update_time = 2131886524;
    public static final int long_press_close_lock = 2131886553;
    public static final int long_press_close_storage = 2131886554;
    public static final int long_press_open_lock = 2131886555;
    public static final int mating_service = 2131886603;
    public static final int more_city = 2131886611;
    public static final int my_drive = 2131886654;
    public static final int my_order = 2131886655;
    public static final int name = 2131886658;
    public static final int navigator = 2131886661;
    public static final int near = 2131886662;
    public static final int near_device = 2131886663;
    public static final int no_buy_bike_introduce = 2131886672;
    public static final int no_remark = 2131886678;
    public static final int no_rent_bike_use_bike_introduce = 2131886679;
    public static final int now_buy = 2131886684;
    public static final int now_rent = 2131886685;
    public static final int official_self = 2131886686;
    public static final int order_details = 2131886696;
    public static final int order_number = 2131886701;
    public static final int order_progress = 2131886702;
    public static final int order_remark = 2131886703;
    public static final int order_write_off = 2131886705;
    public static final int pay_deposit = 2131886712;
    public static final int pay_success = 2131886718;
    public static final int phone = 2131886731;
    public static final int phone_number = 2131886733;
    /**
     * Because these are constant expressions, a method that receives a string id as an int can
     * compare it with case labels taken from this class.
     */
    public static final int please_select_rent_bike_cycle = 2131886738;
    public static final int please_select_return_bike_time = 2131886739;
    public static final int please_select_send_bike_address = 2131886740;
    public static final int please_select_send_bike_time = 2131886741;
    public static final int please_select_style = 2131886742;
    public static final int product_details = 2131886746;
    public static final int real_name_authentication = 2131886826;
    public static final int real_name_info = 2131886827;
    public static final int real_send_bike_time = 2131886828;
    public static final int real_take_bike_time = 2131886829;
    public static final int recommend = 2131886831;
    public static final int relation = 2131886833;
    public static final int rent_bike_cycle = 2131886838;
    public static final int rent_bike_time = 2131886839;
    public static final int rent_duration = 2131886840;
    public static final int rent_money = 2131886841;
    public static final int rent_order_details_product_info = 2131886842;
    public static final int rent_order_empty = 2131886843;
    public static final int rent_store_empty = 2131886844;
    public static final int rent_store_no_data = 2131886845;
    public static final int rent_time = 2131886846;
    public static final int repertory_count = 2131886848;
    public static final int request_refund = 2131886851;
    public static final int request_refund_already = 2131886852;
    public static final int request_return_bike = 2131886853;
    public static final int return_bike_store_address = 2131886858;
    public static final int return_bike_time = 2131886859;
    public static final int safety_guarantee = 2131886865;
    public static final int sales_count = 2131886866;
    public static final int scan_recommend_qr_code = 2131886868;
    public static final int select_province_city_area = 2131886886;
    public static final int select_rent_scheme = 2131886888;
    public static final int select_return_bike_store = 2131886889;
    public static final int select_store = 2131886890;
    /**
     * Adjacent names do not imply adjacent values. This field is 2131886891, while selected_normal
     * is 2131886893, so code must use the named constants rather than add offsets to one of them.
     */
    public static final int selected = 2131886891;
    public static final int selected_normal = 2131886893;
    public static final int send_bike_address = 2131886894;
    public static final int send_bike_time = 2131886895;
    public static final int send_bike_to_home = 2131886896;
    public static final int set_default_address = 2131886898;
    public static final int shipping_address = 2131886904;
    public static final int specification = 2131886905;
    public static final int start_use_bike = 2131886923;
    public static final int store_address = 2131886932;
    public static final int store_details = 2131886933;
    public static final int store_list = 2131886934;
    public static final int store_rent_bike_count = 2131886936;
    public static final int store_rentable_bike = 2131886937;
    public static final int submit = 2131886953;
    public static final int submit_order = 2131886954;
    public static final int submit_request = 2131886955;
    public static final int surplus_electric = 2131886957;
    public static final int surplus_time = 2131886958;
    public static final int surplus_time_duration = 2131886959;
    public static final int take_bike_store_address = 2131886960;
    public static final int take_bike_time = 2131886961;
    public static final int today_average_speed = 2131887011;
    public static final int today_drive_mileage = 2131887012;
    public static final int today_drive_time = 2131887013;
    public static final int today_max_speed = 2131887014;
    public static final int total = 2131887015;
    public static final int total_count = 2131887016;
    public static final int total_mileage = 2131887017;
    public static final int whistle_find_bike = 2131887072;
    public static final int write_off_number = 2131887082;
    public static final int you_relation = 2131887098;

    /**
     * The private constructor keeps callers from creating instances. The class has no instance
     * members, so one would serve no purpose.
     */
    private R$string() {
    }
}
