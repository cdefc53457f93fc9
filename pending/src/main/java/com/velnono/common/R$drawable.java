/*
 * Holds named int constants in a final class with a private constructor, so other code uses each
 * number through its name. All values share the prefix 0x7f08, which keeps them apart from every
 * value in the sibling classes. They rise strictly from top to bottom, so each name has its own
 * number.
 */
package com.velnono.common;

public final class R$drawable {
    /**
     * Private and empty: nothing outside this class can instantiate it, and there is no instance
     * state to set up.
     */
    private R$drawable() {
    }

    /**
     * Each field is a constant variable, being static, final, int and given a literal. Its number
     * is copied into code that uses it when that code is built, so a change here reaches callers
     * only after they are rebuilt. Example: 0x7f080006 is 2,131,230,726.
     */
    public static final int a_radius_button_bg_select=0x7f080006;
    public static final int a_radius_button_bg_unselect=0x7f080007;
    public static final int a_radius_button_selector=0x7f080008;
    public static final int a_round_button_bg_select=0x7f080009;
    public static final int a_round_button_bg_unselect=0x7f08000a;
    public static final int a_round_button_selector=0x7f08000b;
    /**
     * Numbering jumps from 0x7f08000b to 0x7f080064 here; the values are sparse, so no name's
     * number can be derived from another's by arithmetic.
     */
    public static final int ali_pay=0x7f080064;
    public static final int b_radius_button_bg_select=0x7f08006c;
    public static final int b_radius_button_bg_unselect=0x7f08006d;
    public static final int b_radius_button_selector=0x7f08006e;
    public static final int b_round_button_bg_select=0x7f08006f;
    public static final int b_round_button_bg_unselect=0x7f080070;
    public static final int b_round_button_selector=0x7f080071;
    public static final int bg_white_radius=0x7f080087;
    public static final int bottom_shadow=0x7f08008c;
    public static final int bottom_white_10dp_radius=0x7f08008e;
    public static final int c_bg_radius_white_storke=0x7f080099;
    public static final int c_bg_radius_white_storke_seclector=0x7f08009a;
    public static final int c_radius_button_bg_select=0x7f08009b;
    public static final int c_radius_button_bg_unselect=0x7f08009c;
    public static final int c_radius_button_selector=0x7f08009d;
    public static final int c_round_button_bg_select=0x7f08009e;
    public static final int c_round_button_bg_unselect=0x7f08009f;
    public static final int c_round_button_selector=0x7f0800a0;
    public static final int card_coupon_recommend_buy_bg=0x7f0800a3;
    public static final int common_menu_bottom_dialog_content_selected=0x7f0800ab;
    public static final int common_menu_bottom_dialog_content_selector=0x7f0800ac;
    public static final int d_radius_button_bg_select=0x7f0800ae;
    public static final int d_radius_button_bg_unselect=0x7f0800af;
    public static final int d_radius_button_selector=0x7f0800b0;
    public static final int d_round_button_bg_select=0x7f0800b1;
    public static final int d_round_button_bg_unselect=0x7f0800b2;
    public static final int d_round_button_selector=0x7f0800b3;
    public static final int douyin_write_off_list_bottom_bg=0x7f0800c7;
    public static final int f70000_round_button_selector=0x7f0800d1;
    public static final int gradient_ff5044_f6f6f6=0x7f0800d2;
    public static final int gradient_ff5044_ff9f9f=0x7f0800d3;
    public static final int horizontal_line_transparent=0x7f0800db;
    public static final int horizontal_line_transparent_15=0x7f0800dc;
    public static final int horizontal_line_transparent_20=0x7f0800dd;
    public static final int horizontal_line_transparent_5=0x7f0800de;
    public static final int horizontal_line_transparent_7=0x7f0800df;
    /**
     * Because every value is distinct, these names can share a switch as case labels; a repeated
     * number would be rejected there as a duplicate label.
     */
    public static final int icon_radiobutton_select=0x7f080119;
    public static final int icon_radiobutton_unselect=0x7f08011a;
    public static final int icon_tips_succeed=0x7f080128;
    public static final int loading_anim=0x7f080139;
    public static final int main_radius_button=0x7f080148;
    public static final int main_round_stroke_button=0x7f080149;
    public static final int people_go_share_car_selected_bg=0x7f08017b;
    /**
     * Another gap runs from 0x7f08017b to 0x7f0801ef. The order of fields in the file does not set
     * their values; only the literals do.
     */
    public static final int radius_cannot_click_background=0x7f0801ef;
    public static final int radius_f2f2f2=0x7f0801fc;
    public static final int radius_f6f6f6_10=0x7f080200;
    public static final int radius_f6f6f6_5=0x7f080201;
    public static final int radius_fdecec_stroke_f70000=0x7f080207;
    public static final int radius_ff3624=0x7f080208;
    public static final int radius_ffdede_stroke_e73828=0x7f08020c;
    public static final int radius_ffe2e2_stroke_e73828=0x7f08020d;
    public static final int radius_ffe2e2_stroke_f70000=0x7f08020e;
    public static final int radius_ffeeee_stroke_e73828=0x7f080212;
    public static final int radius_ffeeee_stroke_e73828_10=0x7f080213;
    public static final int radius_gradient_ffd2cf_ffe2c5=0x7f080216;
    public static final int radius_gradient_ffdcdc_white=0x7f080217;
    public static final int radius_top_f6f6f6=0x7f08022c;
    public static final int radius_white=0x7f080231;
    public static final int radius_white_10=0x7f080232;
    public static final int radius_white_alpha_80_10=0x7f080236;
    public static final int radius_white_stroke_f70000=0x7f080238;
    public static final int round_666666_80=0x7f080255;
    public static final int round_cannot_click_background=0x7f08025d;
    public static final int round_e73828=0x7f08025f;
    public static final int round_eeeeee=0x7f080260;
    public static final int round_f6f6f6=0x7f080263;
    public static final int round_f70000=0x7f080265;
    /**
     * Text inside a name that looks like a number is only part of the identifier; the assigned
     * value comes solely from the literal, for example 0x7f080265 for the field just above.
     */
    public static final int round_f70000_fc724e=0x7f080266;
    public static final int round_f70000_ff5b24=0x7f080267;
    public static final int round_ffbf00=0x7f08026f;
    public static final int round_stroke_999999=0x7f08027d;
    public static final int round_stroke_e73828=0x7f08027e;
    public static final int round_stroke_e73828_bg_8=0x7f08027f;
    public static final int round_transparent_stroke_f70000=0x7f080284;
    public static final int round_transparent_stroke_line=0x7f080285;
    /**
     * None of the values is zero, the default of an unset int, so a zero never compares equal to
     * any constant here.
     */
    public static final int top_radius_f6f6f6=0x7f0802c6;
    public static final int top_radius_f8f8f8=0x7f0802c7;
    public static final int top_radius_gradient_ffdcdc_f6f6f6=0x7f0802cc;
    public static final int top_white_10dp_radius=0x7f0802ce;
    public static final int top_white_radius=0x7f0802cf;
    public static final int top_white_radius_20=0x7f0802d0;
    public static final int vertical_line_transparent=0x7f080303;
    public static final int wechat_pay=0x7f080317;
    /**
     * This is the last and largest value, 0x7f080319. Its low part 0x0319 is 793, giving
     * 2,131,231,513, which is still well inside the positive int range since the top byte is 0x7f.
     */
    public static final int white_radius_bg=0x7f080319;
}
