/*
 * Holds named int constants, each prefixed 0x7f0d and rising strictly down the file, in a class
 * that cannot be instantiated, so callers use names instead of numbers.
 */
package com.velnono.common;

public final class R$layout {
    /**
     * No instance can be made from outside; the class exists only for its constants.
     */
    private R$layout() {
    }

    /**
     * Each field is a constant variable, so its number is fixed into callers when they are built.
     * Example: 0x7f0d009e is 2,131,558,558.
     */
    public static final int activity_refresh_list = 0x7f0d009e;
    public static final int common_menu_bottom_dialog_content_item = 0x7f0d00e6;
    public static final int dialog_common_bottom_menu = 0x7f0d0115;
    public static final int dialog_common_center_tips = 0x7f0d0117;
    public static final int dialog_double_round_button = 0x7f0d011f;
    public static final int dialog_general = 0x7f0d012d;
    public static final int dialog_loading = 0x7f0d013e;
    public static final int dialog_map_select = 0x7f0d0142;
    public static final int dialog_permission = 0x7f0d0152;
    public static final int dialog_permission_refused = 0x7f0d0153;
    public static final int dialog_permission_tips = 0x7f0d0154;
    public static final int dialog_picture_check = 0x7f0d0157;
    public static final int dialog_select_payment_mode = 0x7f0d016a;
    public static final int layout_bottom_common = 0x7f0d0250;
    public static final int layout_people_go_home_discount_buy_card = 0x7f0d0277;
    public static final int layout_permission_item = 0x7f0d027a;
    public static final int layout_permission_tips = 0x7f0d027b;
    public static final int layout_picture_check_item = 0x7f0d027d;
    public static final int layout_refresh = 0x7f0d0281;
    public static final int view_bottom_shadow = 0x7f0d034b;
    public static final int view_card_coupon_people_go_home = 0x7f0d034d;
    /**
     * This is the largest value, 0x7f0d0352, whose low part is 850, giving 2,131,559,250.
     */
    public static final int view_people_go_home_card_coupon_label = 0x7f0d0352;
}
