/*
 * Gathers named int constants in a final class whose constructor is private, so callers work with
 * names rather than literal numbers. Every value starts with 0x7f12, which sets them apart from
 * the sibling classes. They rise strictly down the file, so no two names share a number.
 */
package com.velnono.common;

public final class R$string {
    /**
     * Empty and private: the class carries no instance state and cannot be created from outside.
     */
    private R$string() {
    }

    /**
     * Being static, final and set from a literal, each field is a constant variable whose number
     * is fixed into callers at build time. Example: 0x7f120026 is 2,131,886,118.
     */
    public static final int affirm = 0x7f120026;
    public static final int agree = 0x7f12006a;
    public static final int agreement_cancel_tip = 0x7f12006d;
    public static final int agreement_content = 0x7f12006e;
    public static final int agreement_main_content_1 = 0x7f120074;
    public static final int agreement_main_content_again_1 = 0x7f120077;
    public static final int app_name = 0x7f120083;
    public static final int bluetooth_permission_content = 0x7f1200b3;
    public static final int bluetooth_permission_name = 0x7f1200b4;
    public static final int buy = 0x7f1200c2;
    public static final int call_phone_permission_content = 0x7f1200c4;
    public static final int call_phone_permission_fail_tips = 0x7f1200c5;
    public static final int call_phone_permission_name = 0x7f1200c6;
    public static final int camera_permission_content = 0x7f1200c7;
    public static final int camera_permission_fail_tips = 0x7f1200c8;
    public static final int camera_permission_name = 0x7f1200c9;
    /**
     * Just above, the values run through a dense stretch from 0x7f1200c4 to 0x7f1200c9, then jump
     * to 0x7f1200cc here. Density varies, so no value can be found by counting from another.
     */
    public static final int cancel = 0x7f1200cc;
    public static final int confirm = 0x7f1200f1;
    public static final int go_authorization = 0x7f12014b;
    public static final int go_buy = 0x7f12014c;
    public static final int go_pay = 0x7f12014e;
    public static final int i_know = 0x7f120161;
    public static final int location_camera_permission_fail_tips = 0x7f1201cc;
    public static final int location_permission_content = 0x7f1201cd;
    public static final int location_permission_fail_tips = 0x7f1201ce;
    public static final int location_permission_name = 0x7f1201cf;
    public static final int location_service_fail_tips = 0x7f1201d1;
    public static final int location_storage_camera_permission_fail_tips = 0x7f1201d2;
    public static final int more_discount = 0x7f120214;
    public static final int no_result = 0x7f120258;
    public static final int not_agree = 0x7f12025a;
    public static final int notification_permission_fail_tips = 0x7f12025b;
    public static final int pay_method_alipay = 0x7f12027a;
    public static final int pay_method_unipay = 0x7f12027b;
    public static final int pay_method_wechat = 0x7f12027c;
    public static final int permission_deficiency = 0x7f120280;
    public static final int phone_state_permission_fail_tips = 0x7f12028e;
    public static final int plate_no = 0x7f120290;
    public static final int select_pay_method = 0x7f120325;
    public static final int storage_call_phone_permission_fail_tips = 0x7f12034f;
    public static final int storage_camera_permission_fail_tips = 0x7f120350;
    public static final int storage_permission_content = 0x7f120351;
    public static final int storage_permission_fail_tips = 0x7f120352;
    public static final int storage_permission_name = 0x7f120353;
    public static final int string_exitapp = 0x7f120364;
    public static final int think_again = 0x7f120395;
    public static final int title_permission = 0x7f12039f;
    public static final int title_permission_refused = 0x7f1203a0;
    /**
     * No value is zero, and because they are distinct they can serve together as switch case
     * labels; a repeated number would fail to compile there.
     */
    public static final int unit_km = 0x7f1203b8;
    public static final int unit_min = 0x7f1203ba;
    public static final int unit_minutes = 0x7f1203bb;
    public static final int unit_money = 0x7f1203bc;
    public static final int unit_speed = 0x7f1203bd;
    /**
     * This is the largest value, 0x7f1203be, whose low part is 958, giving 2,131,887,038.
     */
    public static final int unit_yuan = 0x7f1203be;
}
