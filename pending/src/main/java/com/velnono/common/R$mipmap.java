/*
 * Supplies named int constants, all prefixed 0x7f0f and rising strictly from top to bottom,
 * through a final class with a private constructor, so each name has a number of its own.
 */
package com.velnono.common;

public final class R$mipmap {
    private R$mipmap() {
    }

    /**
     * Constant variables are copied into the code that reads them when that code is built, so a
     * changed value needs its callers rebuilt. Example: 0x7f0f0015 is 2,131,689,493.
     */
    public static final int area_point_normal_icon=0x7f0f0015;
    public static final int area_point_select_icon=0x7f0f0016;
    public static final int arrow_right_44=0x7f0f0019;
    public static final int arrow_right_52=0x7f0f001a;
    public static final int arrow_right_56=0x7f0f001b;
    public static final int arrow_right_gray_52=0x7f0f001e;
    public static final int btn_location_icon=0x7f0f0044;
    /**
     * The numbering jumps from 0x7f0f0044 to 0x7f0f00b3; the values are sparse, so none can be
     * reached from another by adding an offset.
     */
    public static final int icon_arrow_right_discount_buy_card=0x7f0f00b3;
    public static final int icon_back_white_bg=0x7f0f00bc;
    public static final int icon_close_96=0x7f0f00e9;
    public static final int icon_close_white_80=0x7f0f00ee;
    public static final int icon_discount_buy_card=0x7f0f00fe;
    public static final int icon_location_button=0x7f0f0121;
    public static final int icon_map_magnify=0x7f0f012c;
    public static final int icon_mark_rent_store=0x7f0f012f;
    public static final int icon_mark_rent_store_normal=0x7f0f0130;
    public static final int icon_mark_rent_store_selected=0x7f0f0131;
    public static final int icon_permission=0x7f0f0151;
    public static final int icon_question_mark_80=0x7f0f015a;
    public static final int icon_refresh_button_bg=0x7f0f015e;
    public static final int icon_refresh_button_center=0x7f0f015f;
    public static final int icon_tips_warning=0x7f0f0193;
    public static final int loading_icon=0x7f0f01c4;
    public static final int location_icon=0x7f0f01c7;
    public static final int main_refresh_black=0x7f0f01db;
    public static final int main_refresh_line=0x7f0f01dc;
    public static final int main_refresh_yellow=0x7f0f01dd;
    public static final int map_alpha=0x7f0f01e6;
    public static final int picture_people_go_home_activity_center=0x7f0f023c;
    public static final int picture_people_go_home_activity_center_small=0x7f0f023d;
    public static final int picture_people_go_home_car_owner=0x7f0f023e;
    public static final int picture_people_go_home_use_bike_introduce=0x7f0f023f;
    public static final int return_line_normal=0x7f0f0250;
    /**
     * This is the largest value, 0x7f0f025b, whose low part is 603, giving 2,131,690,075. Because
     * the values are distinct, all these names can share a switch as case labels.
     */
    public static final int route_line=0x7f0f025b;
}
