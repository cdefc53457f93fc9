/*
 * Defines integer identifiers for color resources as compile-time constants, so other code can
 * name a color resource without a string lookup. The class holds no state and runs no logic. Each
 * number only has meaning when matched against the resource table packaged with the same build.
 */
package com.dalribex.energy;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. It serves purely as a namespace for the static constants below.
 */
public final class R$color {
    /**
     * Each field is a constant variable, so the Java compiler copies its value into every class
     * that reads it. Changing a number here leaves already compiled callers holding the old value
     * until they are rebuilt.
     */
    public static final int color_0E9DF6 = 2131099726;
    public static final int color_0EC8ED = 2131099727;
    public static final int color_148FFF = 2131099728;
    public static final int color_1677FF = 2131099729;
    public static final int color_26ACFF = 2131099737;
    public static final int color_333333_e73828 = 2131099744;
    public static final int color_3D3D3D = 2131099747;
    public static final int color_48D8E6 = 2131099748;
    public static final int color_7A7A7A = 2131099758;
    public static final int color_93EDFF_30 = 2131099763;
    public static final int color_CA5353 = 2131099771;
    public static final int color_CEF0DE = 2131099773;
    public static final int color_DEEFFF = 2131099778;
    public static final int color_E4E4E4 = 2131099779;
    public static final int color_E5E5E5 = 2131099780;
    public static final int color_E8F6FF = 2131099784;
    public static final int color_EDEDED = 2131099787;
    public static final int color_F25050 = 2131099788;
    public static final int color_F2D8D5 = 2131099789;
    public static final int color_F3F1F1 = 2131099790;
    public static final int color_F70000 = 2131099792;
    public static final int color_FFA8A8 = 2131099808;
    public static final int color_FFD4D4 = 2131099816;
    public static final int color_FFE5E5 = 2131099822;
    public static final int color_FFEBEB = 2131099823;
    public static final int color_FFF1F0 = 2131099826;
    public static final int color_FFF5F5 = 2131099827;
    public static final int color_FFF8F8 = 2131099829;
    public static final int color_white_41 = 2131099855;
    public static final int product_style_select_text_color = 2131100415;
    public static final int search_address_select_text_color = 2131100475;
    public static final int text_color_first_second = 2131100491;

    /**
     * The empty private constructor keeps other classes from creating instances. An instance would
     * carry nothing, because every member is static.
     */
    private R$color() {
    }
}
