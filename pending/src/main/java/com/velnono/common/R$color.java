/*
 * Gathers named int constants into a class that cannot be instantiated, so other code refers to
 * each number by its name rather than by a literal. Every value here begins with 0x7f06 and only
 * the low four hex digits differ. None can therefore equal a value from the sibling classes, whose
 * prefixes are 0x7f03, 0x7f08, 0x7f0a, 0x7f0d, 0x7f0f and 0x7f12. Read down the file, the values
 * rise strictly, which also shows that no two names share a number.
 */
package com.velnono.common;

public final class R$color {
    /**
     * The private constructor, together with final, keeps the class a pure holder of constants: no
     * code outside can create an instance or extend it, and there is no instance state.
     */
    private R$color() {}

    /**
     * Each field is static, final, primitive and set from a literal, which makes it a constant
     * variable. Code that reads it has the number fixed in when that code is built, so changing a
     * value here needs every user rebuilt. Worked value: 0x7f060000 is 2,131,099,648, and it is
     * positive because the top byte 0x7f stays below 0x80.
     */
    public static final int a_button_normal_background=0x7f060000;
    public static final int a_button_normal_text_color=0x7f060001;
    public static final int a_button_select_background=0x7f060002;
    public static final int a_button_text_color=0x7f060003;
    /**
     * The numbering skips from 0x7f060003 to 0x7f060020, so the numbers are not a dense range and
     * no constant can be reached by adding an offset to another one.
     */
    public static final int adopt_button_end_color=0x7f060020;
    public static final int adopt_button_start_color=0x7f060021;
    public static final int app_backgroundDialog=0x7f060024;
    public static final int b_button_click_background=0x7f060025;
    public static final int b_button_normal_background=0x7f060026;
    public static final int b_button_text_color=0x7f060027;
    public static final int background_color=0x7f060028;
    public static final int bike_background_centercolor=0x7f06002e;
    public static final int bike_background_endcolor=0x7f06002f;
    public static final int bike_background_startcolor=0x7f060030;
    public static final int button_cannot_click_background=0x7f060038;
    public static final int button_cannot_click_text_color=0x7f060039;
    public static final int button_text_color=0x7f06003c;
    public static final int c_button_normal_background=0x7f06003d;
    public static final int c_button_select_background=0x7f06003e;
    public static final int c_button_stroke_color=0x7f06003f;
    public static final int c_button_text_color=0x7f060040;
    public static final int circle_point=0x7f060046;
    public static final int colorAccent=0x7f060047;
    public static final int colorPrimary=0x7f060048;
    public static final int colorPrimaryDark=0x7f060049;
    /**
     * Because the values are distinct, any of these names can sit together as case labels in one
     * switch; if two names held the same number, such a switch would fail to compile with a
     * duplicate label.
     */
    public static final int color_000000_20=0x7f06004a;
    public static final int color_0076ff=0x7f06004b;
    public static final int color_02AF8B=0x7f06004c;
    public static final int color_090f1a=0x7f06004d;
    public static final int color_1AFF5B39=0x7f060052;
    public static final int color_1CDE9C=0x7f060053;
    public static final int color_2288FF_85=0x7f060055;
    public static final int color_22FF5B39=0x7f060056;
    public static final int color_231916=0x7f060057;
    public static final int color_24BD86=0x7f060058;
    public static final int color_26C319=0x7f06005a;
    public static final int color_272727=0x7f06005b;
    public static final int color_2C2F3A=0x7f06005c;
    public static final int color_2c9d23=0x7f06005d;
    public static final int color_333333=0x7f06005e;
    public static final int color_333333_f70000=0x7f060061;
    public static final int color_383A3E=0x7f060062;
    public static final int color_4EBFCD=0x7f060065;
    public static final int color_523a24=0x7f060066;
    public static final int color_5bb757=0x7f060067;
    public static final int color_64b9f5=0x7f060069;
    public static final int color_666666=0x7f06006a;
    public static final int color_697885=0x7f06006b;
    public static final int color_78B473_10=0x7f06006d;
    public static final int color_7D848B=0x7f06006f;
    public static final int color_803333=0x7f060072;
    public static final int color_979797=0x7f060074;
    public static final int color_999999=0x7f060075;
    public static final int color_B38A8A=0x7f060077;
    public static final int color_B6DEF9_40=0x7f060078;
    public static final int color_C7C7C7_40=0x7f060079;
    public static final int color_DD302B=0x7f060081;
    public static final int color_E5E5E5=0x7f060084;
    public static final int color_E73238=0x7f060085;
    public static final int color_E73828=0x7f060086;
    public static final int color_E7E7E7=0x7f060087;
    public static final int color_EAE7E7=0x7f060089;
    public static final int color_EAEAEA=0x7f06008a;
    public static final int color_F46756=0x7f06008f;
    public static final int color_F70000=0x7f060090;
    public static final int color_FD392D=0x7f060091;
    public static final int color_FDEBE9=0x7f060092;
    public static final int color_FDECEC=0x7f060093;
    public static final int color_FED033_40=0x7f060095;
    public static final int color_FF1B1B=0x7f060096;
    public static final int color_FF3624=0x7f060097;
    public static final int color_FF3939=0x7f060098;
    public static final int color_FF5044=0x7f060099;
    public static final int color_FF5B24=0x7f06009a;
    /**
     * Digits inside a name are part of the identifier only and play no role in the number it is
     * given; the value comes solely from the literal, as this field holding 0x7f06009b shows.
     */
    public static final int color_FF5B39=0x7f06009b;
    public static final int color_FF6868=0x7f06009c;
    public static final int color_FF6F6F=0x7f06009d;
    public static final int color_FF8686_30=0x7f06009e;
    public static final int color_FF9F9F=0x7f06009f;
    public static final int color_FFAD52_30=0x7f0600a1;
    public static final int color_FFC2BB=0x7f0600a2;
    public static final int color_FFC9C9=0x7f0600a3;
    public static final int color_FFCB1D=0x7f0600a4;
    public static final int color_FFCE70=0x7f0600a5;
    public static final int color_FFD176=0x7f0600a6;
    public static final int color_FFD2CF=0x7f0600a7;
    public static final int color_FFD8D8=0x7f0600a9;
    public static final int color_FFDCDC=0x7f0600aa;
    public static final int color_FFDEDE=0x7f0600ab;
    public static final int color_FFE2C5=0x7f0600ac;
    public static final int color_FFE2E2=0x7f0600ad;
    public static final int color_FFEED7=0x7f0600b1;
    /**
     * No value here is zero, the default of an int field, so an int that was never set cannot
     * match any of these constants.
     */
    public static final int color_black_70=0x7f0600b7;
    public static final int color_e2e2e2=0x7f0600bc;
    public static final int color_e73828_10=0x7f0600bd;
    public static final int color_e73828_8=0x7f0600be;
    public static final int color_eeeeee=0x7f0600c1;
    public static final int color_eff1f6=0x7f0600c2;
    public static final int color_f3f3f3=0x7f0600c3;
    public static final int color_f6f6f6=0x7f0600c5;
    public static final int color_f6f8fb=0x7f0600c6;
    public static final int color_f8f8f8=0x7f0600c7;
    public static final int color_ff4a3b=0x7f0600c9;
    public static final int color_ff5e5e=0x7f0600ca;
    public static final int color_ffdb35=0x7f0600cc;
    public static final int color_ffeeee=0x7f0600cd;
    public static final int color_text_first_color_80=0x7f0600ce;
    public static final int color_white_70=0x7f0600d2;
    public static final int color_white_90=0x7f0600d3;
    public static final int community_main_color=0x7f0600d4;
    public static final int d_button_normal_background=0x7f0600d5;
    public static final int d_button_select_background=0x7f0600d6;
    public static final int d_button_text_color=0x7f0600d7;
    public static final int dialog_background=0x7f0600fe;
    public static final int first_to_white_color=0x7f06010f;
    public static final int focus_text_color=0x7f060110;
    public static final int line_color=0x7f060116;
    public static final int line_color_two=0x7f060117;
    /**
     * Another jump follows, from 0x7f060117 to 0x7f060253. A field's place in the file has no
     * effect on its value, which is set only by its literal.
     */
    public static final int main_appointment_discount_background_end_color=0x7f060253;
    public static final int main_appointment_discount_background_start_color=0x7f060254;
    public static final int main_color=0x7f060255;
    public static final int main_color_15=0x7f060256;
    public static final int main_color_24=0x7f060257;
    public static final int main_color_30=0x7f060258;
    /**
     * A reverse map from value back to name would stay one to one, because the strictly rising
     * order continues to the end of the class.
     */
    public static final int price_0_dialog_button_background=0x7f0602f6;
    public static final int progress_connect_background=0x7f060300;
    public static final int progress_volume=0x7f060301;
    public static final int red=0x7f06032f;
    public static final int sacn_border_color=0x7f060332;
    public static final int second_color=0x7f06033c;
    public static final int second_other_color=0x7f06033d;
    public static final int text_first_color=0x7f06034c;
    public static final int text_first_color_75=0x7f06034d;
    public static final int text_second_color=0x7f06034e;
    public static final int text_third_color=0x7f060350;
    public static final int text_tip_color=0x7f060351;
    public static final int title_background_color=0x7f060353;
    public static final int transparent=0x7f060358;
    public static final int transparent_40=0x7f060359;
    public static final int transparent_70=0x7f06035a;
    public static final int user_center_top_item_name_color=0x7f060377;
    public static final int white_2a_color=0x7f0603ac;
    public static final int white_color=0x7f0603ad;
    public static final int white_color_20=0x7f0603ae;
    public static final int white_color_50=0x7f0603af;
    public static final int white_color_80=0x7f0603b0;
    public static final int white_second_text_color=0x7f0603b1;
    /**
     * This is the largest value in the class: 0x7f0603b2, whose low part 0x03b2 is 946, giving
     * 2,131,100,594 in decimal. The low part can grow to 0xffff before the shared prefix itself
     * would change.
     */
    public static final int white_shadow_color=0x7f0603b2;
}
