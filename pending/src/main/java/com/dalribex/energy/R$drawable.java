/*
 * Maps drawable resource names to integer identifiers fixed at compile time, so code can refer to
 * backgrounds, shapes, selectors and indicators by a constant instead of a runtime name lookup.
 * There is no behaviour here, only constants. A value stays valid only as long as it matches the
 * resource table built in the same pass.
 */
package com.dalribex.energy;

/**
 * A final class with a private constructor, so it exists only to group these static int constants
 * under one name.
 */
public final class R$drawable {
    /**
     * These are constant expressions, so they are legal as case labels in a switch statement and
     * can be folded into other constant expressions. Reading one does not trigger initialization
     * of this class, because the compiler substitutes the value at the use site.
     */
    public static final int bg_index_overlay = 2131230844;
    public static final int bike_surplus_electric_progress_bg = 2131230856;
    public static final int bottom_shadow_bg = 2131230861;
    public static final int car_owner_home_bg = 2131230881;
    public static final int default_address_selector = 2131230900;
    public static final int f70000_indicator = 2131230928;
    public static final int horizontal_line_e5e5e5 = 2131230938;
    public static final int icon_add_enabled = 2131230956;
    public static final int icon_marker_bike_store = 2131230984;
    public static final int icon_minus_enabled = 2131230985;
    public static final int icon_switch_selector = 2131231014;
    public static final int list_default_shipping_address_selector = 2131231032;
    public static final int product_style_select_bg = 2131231139;
    public static final int radius_deefff = 2131231218;
    public static final int radius_e4e4e4 = 2131231220;
    public static final int radius_e73828_5 = 2131231222;
    public static final int radius_e8f6ff_stroke_26acff = 2131231223;
    public static final int radius_ededed = 2131231224;
    public static final int radius_f0f0f0 = 2131231225;
    public static final int radius_f25050 = 2131231227;
    public static final int radius_f3f1f1 = 2131231229;
    public static final int radius_ffd4d4_stroke_white = 2131231243;
    public static final int radius_ffe5e5_5 = 2131231247;
    public static final int radius_ffe8e8 = 2131231248;
    public static final int radius_ffebeb_stroke_f70000 = 2131231249;
    public static final int radius_gradient_edf6ff_ffffff_stroke_ffffff = 2131231253;
    public static final int radius_stroke_999999 = 2131231264;
    public static final int radius_transparent_stroke_1677ff = 2131231278;
    public static final int radius_transparent_stroke_26acff = 2131231279;
    public static final int radius_transparent_stroke_f70000 = 2131231280;
    public static final int radius_white_stroke_f70000 = 2131231288;
    public static final int rent_mall_store_filtrate_selector = 2131231291;
    public static final int rent_order_progress_bg = 2131231292;
    public static final int rent_order_service_bg = 2131231293;
    public static final int rent_rule_indicator = 2131231294;
    public static final int rent_use_bike_select_bike_bg = 2131231295;
    public static final int round_148fff = 2131231314;
    public static final int round_eeeeee = 2131231328;
    public static final int round_f3f1f1 = 2131231330;
    public static final int round_f6f6f6_fff1f0 = 2131231332;
    public static final int round_ff9292 = 2131231342;
    public static final int round_ffdbdb = 2131231344;
    public static final int round_ffe8e8_stroke_ffa8a8 = 2131231345;
    public static final int round_fff1f0 = 2131231346;
    public static final int round_stroke_666666 = 2131231355;
    public static final int round_stroke_f70000 = 2131231360;
    public static final int top_radius_fff8f8_20 = 2131231433;
    public static final int top_radius_grad_cef0de_ffffff = 2131231434;
    public static final int top_radius_grad_deefff_ffffff = 2131231435;
    public static final int top_shadow_white = 2131231437;

    /**
     * The private constructor keeps callers from making instances. With no instance fields or
     * methods, an instance would hold nothing.
     */
    private R$drawable() {
    }
}
