/*
 * Holds the integer layout resource IDs as public static final int constants in one final class
 * with no methods and no state beyond them. Each value has the Android resource ID shape
 * 0xPPTTEEEE: a top byte for the package (0x7f), a byte for the resource type (0x0b), and a 16-bit
 * entry index. Code elsewhere reads these fields by name; nothing here computes or changes them.
 * Because each field is a compile-time constant, javac copies its value into every class that
 * reads it, so a changed value only takes effect after those readers are recompiled too.
 */
package com.renvarel.collect;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public one, but
 * every member is static and can be read through the class name without any instance. Within this
 * listing, sorting the field names alphabetically gives the same order as sorting their values,
 * from 0x7f0b001c up to 0x7f0b01c7.
 */
public final class R$layout {
    /**
     * Worked decode of this value: 0x7f0b001c splits into package byte 0x7f, type byte 0x0b and
     * entry index 0x001c, which is 28. As a decimal int it is 2131427328 + 28 = 2131427356. The
     * top byte 0x7f is below 0x80, so the sign bit is clear and every value in this class is a
     * positive int.
     */
    public static final int activity_account_security = 0x7f0b001c;
    public static final int activity_ad_info_detail = 0x7f0b001d;
    public static final int activity_agreement = 0x7f0b001e;
    public static final int activity_apply_open_white_bar = 0x7f0b001f;
    public static final int activity_apply_open_white_bar_fail = 0x7f0b0020;
    public static final int activity_apply_open_white_bar_introduce = 0x7f0b0021;
    public static final int activity_apply_open_white_bar_sign = 0x7f0b0022;
    public static final int activity_apply_open_white_bar_status = 0x7f0b0023;
    public static final int activity_apply_yjl = 0x7f0b0024;
    /**
     * Fields are matched by exact name, so renaming one breaks every reference to it at compile
     * time. Changing only a value compiles cleanly but leaves stale inlined copies in classes that
     * were not rebuilt.
     */
    public static final int activity_base = 0x7f0b0025;
    public static final int activity_bill_detail = 0x7f0b0026;
    public static final int activity_bind_yjl_account = 0x7f0b0027;
    public static final int activity_certificion_dateil = 0x7f0b0028;
    public static final int activity_change_password = 0x7f0b0029;
    public static final int activity_change_phone_number = 0x7f0b002a;
    public static final int activity_choose_store = 0x7f0b002b;
    public static final int activity_choose_supplier = 0x7f0b002c;
    public static final int activity_common_web = 0x7f0b002d;
    public static final int activity_confirm_order = 0x7f0b002e;
    public static final int activity_contract = 0x7f0b002f;
    public static final int activity_contract_details = 0x7f0b0030;
    public static final int activity_forget_phone_number = 0x7f0b0031;
    public static final int activity_gift_goods_detail = 0x7f0b0032;
    public static final int activity_goods_detail = 0x7f0b0033;
    public static final int activity_goods_list = 0x7f0b0034;
    public static final int activity_help_center = 0x7f0b0035;
    public static final int activity_history_access = 0x7f0b0036;
    public static final int activity_invoice_dateil = 0x7f0b0037;
    public static final int activity_invoice_information = 0x7f0b0038;
    public static final int activity_kong_gang_bill_detail = 0x7f0b0039;
    public static final int activity_kong_gong_reset_pwd = 0x7f0b003a;
    public static final int activity_kong_gong_set_pwd = 0x7f0b003b;
    /**
     * These three fields hold adjacent values 0x7f0b003c, 0x7f0b003d and 0x7f0b003e, and the digit
     * suffix sorts as part of the name. A fourth would still need its own field here, because the
     * suffix is not used to compute an ID.
     */
    public static final int activity_login2 = 0x7f0b003c;
    public static final int activity_login3 = 0x7f0b003d;
    public static final int activity_login4 = 0x7f0b003e;
    public static final int activity_main = 0x7f0b003f;
    public static final int activity_mine_bill = 0x7f0b0040;
    public static final int activity_notice_detail = 0x7f0b0041;
    public static final int activity_notice_setting = 0x7f0b0042;
    public static final int activity_only_frame_layout = 0x7f0b0043;
    public static final int activity_only_list = 0x7f0b0044;
    public static final int activity_order_detail = 0x7f0b0045;
    public static final int activity_order_logistics = 0x7f0b0046;
    public static final int activity_order_manager = 0x7f0b0047;
    public static final int activity_order_reward = 0x7f0b0048;
    public static final int activity_ordinary_invoice = 0x7f0b0049;
    public static final int activity_pay = 0x7f0b004a;
    public static final int activity_pay_result = 0x7f0b004b;
    public static final int activity_pay_scan = 0x7f0b004c;
    public static final int activity_pay_substitute = 0x7f0b004d;
    public static final int activity_pay_success = 0x7f0b004e;
    public static final int activity_pay_transfer = 0x7f0b004f;
    public static final int activity_pdf_preview = 0x7f0b0050;
    public static final int activity_privacy_policy = 0x7f0b0051;
    public static final int activity_qualification_detail = 0x7f0b0052;
    public static final int activity_qualification_supplement = 0x7f0b0053;
    public static final int activity_qualifications = 0x7f0b0054;
    public static final int activity_receiving_information = 0x7f0b0055;
    /**
     * The values are not contiguous. 0x7f0b0056 here is followed by 0x7f0b0057, and then the next
     * field holds 0x7f0b0059. So code must never reach a neighbouring layout by adding one to an
     * ID and must always name the field.
     */
    public static final int activity_register_loan_yyg = 0x7f0b0056;
    public static final int activity_repayment_order = 0x7f0b0057;
    public static final int activity_salesman_shop = 0x7f0b0059;
    public static final int activity_salesman_shop_cart = 0x7f0b005a;
    public static final int activity_scan = 0x7f0b005b;
    public static final int activity_scan_in = 0x7f0b005c;
    public static final int activity_scan_result = 0x7f0b005d;
    public static final int activity_search = 0x7f0b005e;
    public static final int activity_set_params = 0x7f0b005f;
    public static final int activity_setting = 0x7f0b0060;
    public static final int activity_sign_contract = 0x7f0b0061;
    public static final int activity_sign_contract_status = 0x7f0b0062;
    public static final int activity_sign_guarantee = 0x7f0b0063;
    public static final int activity_signature = 0x7f0b0064;
    public static final int activity_sms_code = 0x7f0b0065;
    /**
     * Names under one prefix are grouped only by their shared text. For example,
     * activity_splash_main here and fragment_splash_main_1 to _4 further down share a word but
     * hold unrelated values (0x7f0b0066 versus 0x7f0b00c0 to 0x7f0b00c3).
     */
    public static final int activity_splash_main = 0x7f0b0066;
    public static final int activity_store_not_in_hq_warning = 0x7f0b0067;
    public static final int activity_submit_order_success = 0x7f0b0068;
    public static final int activity_supplier_qualification = 0x7f0b0069;
    public static final int activity_switch_stores = 0x7f0b006a;
    public static final int activity_third_open_temp = 0x7f0b006c;
    public static final int activity_upload_qualification = 0x7f0b006e;
    public static final int activity_upload_qualification_result = 0x7f0b006f;
    public static final int activity_vat_invoice = 0x7f0b0070;
    public static final int activity_verify_phone_number = 0x7f0b0071;
    public static final int activity_version_up = 0x7f0b0072;
    public static final int activity_vip_info = 0x7f0b0073;
    public static final int activity_waybill_dateil = 0x7f0b0074;
    public static final int activity_waybill_list = 0x7f0b0075;
    public static final int activity_welcome = 0x7f0b0076;
    public static final int activity_what_is_yjl = 0x7f0b0077;
    public static final int activity_write_off_yjl_white_bar = 0x7f0b0078;
    public static final int activity_write_off_yjl_white_bar_result = 0x7f0b0079;
    /**
     * This is the only field whose name starts with custom_. It sits between the activity_ group,
     * which ends at 0x7f0b0079, and the dialog_ group, which starts at 0x7f0b0090, in keeping with
     * the alphabetical-to-numeric order noted on the class.
     */
    public static final int custom_tab_item = 0x7f0b0080;
    /**
     * The dialog_ group runs from 0x7f0b0090 to 0x7f0b00b5. Like every field here it is a plain
     * int, so the compiler cannot stop a dialog ID from being passed where an activity layout ID
     * is expected. The prefix in the name is the only marker of which group a value comes from.
     */
    public static final int dialog_agreement = 0x7f0b0090;
    public static final int dialog_clear_obsolete_goods = 0x7f0b0091;
    public static final int dialog_common_list = 0x7f0b0092;
    public static final int dialog_common_list2 = 0x7f0b0093;
    public static final int dialog_content_web_view = 0x7f0b0094;
    public static final int dialog_contract_sign_tip = 0x7f0b0095;
    public static final int dialog_expired_qualification_warning = 0x7f0b0096;
    public static final int dialog_goods_buy = 0x7f0b0097;
    public static final int dialog_goods_share_change_number = 0x7f0b0098;
    public static final int dialog_home_page_ad = 0x7f0b0099;
    public static final int dialog_imge_preview = 0x7f0b009a;
    public static final int dialog_imge_preview_v2 = 0x7f0b009b;
    public static final int dialog_input_kong_gang_pwd = 0x7f0b009c;
    public static final int dialog_kong_gang_repayment_intercept = 0x7f0b009d;
    public static final int dialog_limit_buy_warning = 0x7f0b009e;
    public static final int dialog_list_manufacturer = 0x7f0b009f;
    /**
     * Two fields with different names always hold different values in this class. Comparing IDs
     * with == is therefore enough to tell layouts apart, and equal ints mean the same field.
     */
    public static final int dialog_loading = 0x7f0b00a0;
    public static final int dialog_normal_one_btn_cancel = 0x7f0b00a1;
    public static final int dialog_normal_two_btn = 0x7f0b00a2;
    public static final int dialog_open_account = 0x7f0b00a3;
    public static final int dialog_open_white_bar_agreement = 0x7f0b00a4;
    public static final int dialog_order_cancel = 0x7f0b00a5;
    public static final int dialog_order_detail_goods_expand = 0x7f0b00a6;
    public static final int dialog_order_detail_upload_receipt = 0x7f0b00a7;
    public static final int dialog_pay_choose = 0x7f0b00a8;
    public static final int dialog_pay_recommend = 0x7f0b00a9;
    public static final int dialog_pay_success_red_packet = 0x7f0b00aa;
    public static final int dialog_pay_v2 = 0x7f0b00ab;
    public static final int dialog_pdf_relay = 0x7f0b00ac;
    public static final int dialog_qualification_sign_sms_code = 0x7f0b00ad;
    public static final int dialog_register_warning = 0x7f0b00ae;
    public static final int dialog_repayment_bill_info = 0x7f0b00af;
    public static final int dialog_take_photo = 0x7f0b00b1;
    public static final int dialog_tips_left_sure = 0x7f0b00b2;
    public static final int dialog_tips_right_sure = 0x7f0b00b3;
    public static final int dialog_transfer_advice_note = 0x7f0b00b4;
    public static final int dialog_vat_confirmation = 0x7f0b00b5;
    /**
     * The fragment_ group spans 0x7f0b00b6 to 0x7f0b00c3, which is 14 values, and every index in
     * that range belongs to a field below. Adding or removing a layout would shift these values,
     * which is another reason never to hard-code the hex numbers elsewhere.
     */
    public static final int fragment_base_list = 0x7f0b00b6;
    public static final int fragment_cart = 0x7f0b00b7;
    public static final int fragment_category = 0x7f0b00b8;
    public static final int fragment_guarantee_agreement_preview = 0x7f0b00b9;
    public static final int fragment_home_page = 0x7f0b00ba;
    public static final int fragment_logistics_item = 0x7f0b00bb;
    public static final int fragment_mine = 0x7f0b00bc;
    public static final int fragment_platform_qualification = 0x7f0b00bd;
    public static final int fragment_platform_qualification_description = 0x7f0b00be;
    public static final int fragment_purchase_sales_contract_preview = 0x7f0b00bf;
    /**
     * The four numbered splash fragments hold consecutive values 0x7f0b00c0 to 0x7f0b00c3. Code
     * that wants them in sequence should list the four fields explicitly rather than compute
     * 0x7f0b00c0 + n, since that arithmetic works only while the values happen to stay adjacent.
     */
    public static final int fragment_splash_main_1 = 0x7f0b00c0;
    public static final int fragment_splash_main_2 = 0x7f0b00c1;
    public static final int fragment_splash_main_3 = 0x7f0b00c2;
    public static final int fragment_splash_main_4 = 0x7f0b00c3;
    /**
     * The item_ group is the largest here, running from 0x7f0b00c5 to 0x7f0b0135. Its entry
     * indices 0xc5 to 0x135 go past 0xff, which is fine because the entry index occupies the full
     * low 16 bits and not a single byte.
     */
    public static final int item_ad_info_detail_category = 0x7f0b00c5;
    public static final int item_apply_open_white_bar_introduce = 0x7f0b00c6;
    public static final int item_apply_open_white_bar_introduce_header = 0x7f0b00c7;
    /**
     * The eight numbered step-content fields hold 0x7f0b00c8 to 0x7f0b00cf. Worked: 0xcf − 0xc8 =
     * 7, so eight IDs. Choosing one by step number needs an explicit mapping from each number to
     * its field, for the same reason given for the splash fragments.
     */
    public static final int item_apply_open_white_bar_step_content_1 = 0x7f0b00c8;
    public static final int item_apply_open_white_bar_step_content_2 = 0x7f0b00c9;
    public static final int item_apply_open_white_bar_step_content_3 = 0x7f0b00ca;
    public static final int item_apply_open_white_bar_step_content_4 = 0x7f0b00cb;
    public static final int item_apply_open_white_bar_step_content_5 = 0x7f0b00cc;
    public static final int item_apply_open_white_bar_step_content_6 = 0x7f0b00cd;
    public static final int item_apply_open_white_bar_step_content_7 = 0x7f0b00ce;
    public static final int item_apply_open_white_bar_step_content_8 = 0x7f0b00cf;
    public static final int item_authorize_supplier = 0x7f0b00d0;
    public static final int item_bill_detail = 0x7f0b00d1;
    public static final int item_billing_information = 0x7f0b00d2;
    public static final int item_buy_goods_attr = 0x7f0b00d3;
    public static final int item_cart_goods = 0x7f0b00d4;
    public static final int item_cart_goods_gift = 0x7f0b00d5;
    public static final int item_cart_goods_lose = 0x7f0b00d6;
    public static final int item_cart_goods_price = 0x7f0b00d7;
    public static final int item_cart_notice = 0x7f0b00d8;
    public static final int item_category_goods = 0x7f0b00d9;
    public static final int item_choose_store = 0x7f0b00da;
    public static final int item_col_filter = 0x7f0b00db;
    public static final int item_condition_filter = 0x7f0b00dc;
    public static final int item_contract = 0x7f0b00dd;
    public static final int item_contract_detail = 0x7f0b00de;
    public static final int item_contract_list_header = 0x7f0b00df;
    public static final int item_contract_preview_1 = 0x7f0b00e0;
    public static final int item_contract_preview_1_content_text = 0x7f0b00e1;
    public static final int item_contract_preview_2 = 0x7f0b00e2;
    public static final int item_contract_preview_2_content_text = 0x7f0b00e3;
    public static final int item_contract_tab = 0x7f0b00e4;
    public static final int item_goods_certification = 0x7f0b00e5;
    public static final int item_goods_detail_info = 0x7f0b00e6;
    public static final int item_goods_label = 0x7f0b00e7;
    public static final int item_goods_list_cate = 0x7f0b00e8;
    public static final int item_goods_list_manufacturer = 0x7f0b00e9;
    public static final int item_goods_list_manufacturer_unit = 0x7f0b00ea;
    public static final int item_goods_pic = 0x7f0b00eb;
    public static final int item_goods_type = 0x7f0b00ec;
    /**
     * Names are used exactly as written, including abbreviations and spellings. A reference must
     * match the field letter for letter, for example item_h42_tab with value 0x7f0b00ed.
     */
    public static final int item_h42_tab = 0x7f0b00ed;
    public static final int item_header_wrap_sort_filter = 0x7f0b00ee;
    public static final int item_history_access_store = 0x7f0b00ef;
    public static final int item_history_access_supplier = 0x7f0b00f0;
    public static final int item_home_page_ad1 = 0x7f0b00f1;
    public static final int item_home_page_ad2 = 0x7f0b00f2;
    public static final int item_home_page_ad3 = 0x7f0b00f3;
    public static final int item_home_page_banner = 0x7f0b00f4;
    public static final int item_home_page_goods = 0x7f0b00f5;
    public static final int item_home_page_hot_sales = 0x7f0b00f6;
    public static final int item_home_page_hot_sales_child = 0x7f0b00f7;
    public static final int item_home_page_jgq = 0x7f0b00f8;
    public static final int item_home_page_jgq_page_child = 0x7f0b00f9;
    public static final int item_home_page_jgq_page_indicator = 0x7f0b00fa;
    public static final int item_home_page_notice = 0x7f0b00fb;
    public static final int item_home_page_notice_content = 0x7f0b00fc;
    public static final int item_input_pwd = 0x7f0b00fd;
    public static final int item_input_sms_code = 0x7f0b00fe;
    /**
     * The four fields whose names begin with item_kong_gang_bill hold 0x7f0b00ff, 0x7f0b0100,
     * 0x7f0b0101 and 0x7f0b0102. Worked: the entry index crosses from 0x00ff to 0x0100 within this
     * run, which only carries into the third hex digit, so the type byte 0x0b stays the same.
     */
    public static final int item_kong_gang_bill = 0x7f0b00ff;
    public static final int item_kong_gang_bill_detail = 0x7f0b0100;
    public static final int item_kong_gang_bill_detail_header = 0x7f0b0101;
    public static final int item_kong_gang_bill_header = 0x7f0b0102;
    public static final int item_kong_gang_contract = 0x7f0b0103;
    public static final int item_loan_contract = 0x7f0b0104;
    public static final int item_loan_payment = 0x7f0b0105;
    public static final int item_loan_payment2 = 0x7f0b0106;
    public static final int item_login_choose_supplier = 0x7f0b0107;
    public static final int item_login_other_ways = 0x7f0b0108;
    public static final int item_logistics_item = 0x7f0b0109;
    public static final int item_logistics_tab = 0x7f0b010a;
    public static final int item_main_category_1 = 0x7f0b010b;
    public static final int item_main_tab = 0x7f0b010c;
    public static final int item_mine_bill = 0x7f0b010d;
    public static final int item_mine_bill_tab = 0x7f0b010e;
    public static final int item_mine_service = 0x7f0b010f;
    public static final int item_multiple_choice_condition_filter = 0x7f0b0110;
    public static final int item_notice = 0x7f0b0111;
    public static final int item_number_key = 0x7f0b0112;
    public static final int item_order_cancel_reason = 0x7f0b0113;
    public static final int item_order_detail_goods_expand = 0x7f0b0114;
    public static final int item_order_detail_receipt = 0x7f0b0115;
    public static final int item_order_detail_upload_receipt = 0x7f0b0116;
    public static final int item_order_goods = 0x7f0b0117;
    public static final int item_order_goods_all = 0x7f0b0118;
    public static final int item_order_manage_tab = 0x7f0b0119;
    public static final int item_order_manager = 0x7f0b011a;
    public static final int item_order_manager_item = 0x7f0b011b;
    public static final int item_order_qualification_goods = 0x7f0b011c;
    public static final int item_order_reward = 0x7f0b011d;
    public static final int item_order_reward_tab = 0x7f0b011e;
    public static final int item_pay_choose = 0x7f0b011f;
    public static final int item_pay_day_due_detail = 0x7f0b0120;
    public static final int item_pay_day_due_img_frame = 0x7f0b0121;
    public static final int item_pay_transfer = 0x7f0b0122;
    public static final int item_payment_method = 0x7f0b0123;
    public static final int item_payment_method_2 = 0x7f0b0124;
    public static final int item_popup_fast_to_main = 0x7f0b0125;
    public static final int item_qlk_certification_img = 0x7f0b0126;
    public static final int item_qlk_certification_img_views = 0x7f0b0127;
    public static final int item_qualification_apply_record = 0x7f0b0128;
    public static final int item_repayment_notice = 0x7f0b0129;
    public static final int item_repayment_order = 0x7f0b012a;
    public static final int item_search_hint = 0x7f0b012b;
    public static final int item_search_history = 0x7f0b012c;
    public static final int item_settlement_bill_header = 0x7f0b012d;
    public static final int item_splash_mine_tab = 0x7f0b012e;
    public static final int item_submit_order_success_order = 0x7f0b012f;
    public static final int item_supplier_qualification_img = 0x7f0b0130;
    public static final int item_switch_stores = 0x7f0b0131;
    public static final int item_up_content = 0x7f0b0132;
    public static final int item_upload_qualification_footer = 0x7f0b0133;
    public static final int item_waybill_list = 0x7f0b0134;
    public static final int item_write_off_yjl_white_bar_reason = 0x7f0b0135;
    /**
     * The layout_ group covers 0x7f0b0136 to 0x7f0b0153. Here too consecutive names need not hold
     * consecutive values: layout_average_text_view holds 0x7f0b0136 and the next field holds
     * 0x7f0b0138.
     */
    public static final int layout_average_text_view = 0x7f0b0136;
    public static final int layout_cart_goods_empty = 0x7f0b0138;
    public static final int layout_cart_goods_empty_nomal = 0x7f0b0139;
    public static final int layout_cart_goods_search_empty = 0x7f0b013a;
    public static final int layout_common_load_more = 0x7f0b013b;
    public static final int layout_common_search_view = 0x7f0b013c;
    public static final int layout_contract_input_amount = 0x7f0b013d;
    public static final int layout_custom_date_picker = 0x7f0b013e;
    public static final int layout_goods_frame = 0x7f0b013f;
    public static final int layout_item_swipe = 0x7f0b0140;
    public static final int layout_local_login_other_way = 0x7f0b0141;
    public static final int layout_more_goods_list = 0x7f0b0142;
    public static final int layout_normal_empty_data = 0x7f0b0143;
    public static final int layout_normal_empty_data1 = 0x7f0b0144;
    public static final int layout_normal_net_error = 0x7f0b0145;
    public static final int layout_normal_title = 0x7f0b0146;
    public static final int layout_number_key_board_view = 0x7f0b0147;
    public static final int layout_order_goods = 0x7f0b0148;
    public static final int layout_pull_refresh_header = 0x7f0b0149;
    public static final int layout_qlk_register_input_view = 0x7f0b014a;
    public static final int layout_rmb_amount_view = 0x7f0b014b;
    public static final int layout_search_empty_data = 0x7f0b014c;
    public static final int layout_simple_upload_views = 0x7f0b014d;
    public static final int layout_sort_company_standard_filter = 0x7f0b014e;
    public static final int layout_take_pic_default = 0x7f0b014f;
    public static final int layout_text_with_clear = 0x7f0b0150;
    /**
     * The two toast layouts differ only in their numeric suffix and hold 0x7f0b0151 and
     * 0x7f0b0152. A caller selects between them by naming the field, and the numbers carry no
     * meaning beyond telling the two apart.
     */
    public static final int layout_toast_1 = 0x7f0b0151;
    public static final int layout_toast_2 = 0x7f0b0152;
    public static final int layout_white_empty_data = 0x7f0b0153;
    /**
     * The popup_window_ group jumps from the layout_ group's last value, 0x7f0b0153, to 0x7f0b01b9
     * and then runs up to 0x7f0b01bf. The gap in numbers has no effect on use, because every ID is
     * read by name and its value is never computed from another.
     */
    public static final int popup_window_condition_filter = 0x7f0b01b9;
    public static final int popup_window_fast_to_main = 0x7f0b01ba;
    public static final int popup_window_multiple_choice_condition_filter = 0x7f0b01bb;
    public static final int popup_window_order_more_1 = 0x7f0b01bc;
    public static final int popup_window_order_more_2 = 0x7f0b01bd;
    public static final int popup_window_repayment_order_type = 0x7f0b01be;
    public static final int popup_window_specs_filter = 0x7f0b01bf;
    /**
     * This field holds the highest value in the class. Worked: 0x7f0b01c7 = 2131427328 + 455 =
     * 2131427783. Every value here fits in a signed int with the sign bit clear, so a check such
     * as id > 0 holds for each of them.
     */
    public static final int view_goods_detail_from = 0x7f0b01c7;
}
