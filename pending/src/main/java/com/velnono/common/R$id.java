/*
 * Collects named int constants, all prefixed 0x7f0a, in a class that cannot be instantiated, so
 * other code uses them by name. Unlike the sibling classes, the file order here is not numeric:
 * two fields holding 0x7f0a052e and 0x7f0a0530 come after 0x7f0a05b2. Every other value rises in
 * order, and no two names share a number.
 */
package com.velnono.common;

public final class R$id {
    /**
     * The private constructor leaves the class as a namespace for its constants only; no instance
     * can be created from outside.
     */
    private R$id() {
    }

    /**
     * Each field is a constant variable whose number is built into callers, so editing one needs
     * them rebuilt. Example: 0x7f0a0125 is 2,131,362,085.
     */
    public static final int baiduMapButton = 0x7f0a0125;
    public static final int barrier_bottom = 0x7f0a012f;
    public static final int bottomImageView = 0x7f0a0185;
    public static final int btn_buy = 0x7f0a01c2;
    public static final int btn_more_discount = 0x7f0a01e5;
    public static final int btn_negative = 0x7f0a01e9;
    public static final int btn_positive = 0x7f0a01f0;
    public static final int cancelButton = 0x7f0a0253;
    public static final int center = 0x7f0a027e;
    public static final int confirmButton = 0x7f0a0300;
    public static final int contentTextView = 0x7f0a0313;
    public static final int ctv_rent_type = 0x7f0a0344;
    public static final int gaodeMapButton = 0x7f0a044e;
    public static final int horizontal = 0x7f0a0481;
    public static final int iv_background = 0x7f0a0545;
    public static final int iv_card_normal_price_line = 0x7f0a0558;
    public static final int iv_close = 0x7f0a055b;
    public static final int iv_discount_buy_card = 0x7f0a0566;
    public static final int iv_empty = 0x7f0a0569;
    public static final int iv_icon = 0x7f0a056f;
    public static final int iv_tip = 0x7f0a05b1;
    public static final int iv_tips = 0x7f0a05b2;
    /**
     * Field order has no bearing on the values, so these two keep their numbers even though they
     * appear after larger ones. Both still differ from every other value in the class, so they can
     * share a switch with the rest.
     */
    public static final int ivRechargeDepositAli = 0x7f0a052e;
    public static final int ivRechargeDepositWechat = 0x7f0a0530;
    public static final int layout_card_coupon = 0x7f0a05fd;
    public static final int layout_content = 0x7f0a0600;
    public static final int left = 0x7f0a0635;
    public static final int leftBottomButton = 0x7f0a0636;
    public static final int lineImageView = 0x7f0a064a;
    public static final int lineView1 = 0x7f0a064d;
    public static final int llSelectPayTypeAli = 0x7f0a066f;
    public static final int llSelectPaytypeWechat = 0x7f0a0670;
    public static final int ll_card_real_price = 0x7f0a067d;
    public static final int ll_content = 0x7f0a067f;
    public static final int ll_empty = 0x7f0a0683;
    public static final int ll_label = 0x7f0a0689;
    public static final int oneButtonConfirm = 0x7f0a07aa;
    public static final int parentView = 0x7f0a081d;
    public static final int payNowButton = 0x7f0a082d;
    public static final int photo_view = 0x7f0a0841;
    /**
     * No value here is zero, so an int left at its default never equals one of these.
     */
    public static final int progress = 0x7f0a086e;
    public static final int refreshLayout = 0x7f0a08dc;
    public static final int right = 0x7f0a092d;
    public static final int rightBottomButton = 0x7f0a0930;
    public static final int rv_list = 0x7f0a095c;
    public static final int rv_permission = 0x7f0a0960;
    public static final int space_vertical = 0x7f0a0a16;
    public static final int tipIconImageView = 0x7f0a0aa3;
    public static final int titleTextView = 0x7f0a0ab6;
    public static final int tvSelectePayType = 0x7f0a0b23;
    public static final int tv_cancel = 0x7f0a0b7e;
    public static final int tv_card_name = 0x7f0a0b85;
    public static final int tv_card_normal_price = 0x7f0a0b86;
    public static final int tv_card_out_date = 0x7f0a0b87;
    public static final int tv_card_real_price = 0x7f0a0b89;
    public static final int tv_confirm = 0x7f0a0b98;
    public static final int tv_content = 0x7f0a0ba1;
    public static final int tv_empty = 0x7f0a0be4;
    public static final int tv_hint = 0x7f0a0bef;
    public static final int tv_introduce = 0x7f0a0bff;
    public static final int tv_label = 0x7f0a0c06;
    public static final int tv_negative = 0x7f0a0c18;
    public static final int tv_positive = 0x7f0a0c39;
    public static final int tv_title = 0x7f0a0ccc;
    public static final int vertical = 0x7f0a0d52;
    /**
     * This is the largest value, 0x7f0a0d57. Its low part 0x0d57 is 3,415, giving 2,131,365,207.
     */
    public static final int viewPager = 0x7f0a0d57;
}
