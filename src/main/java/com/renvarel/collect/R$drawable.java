/*
 * Binds drawable names to int constants that other code passes around as keys; nothing here
 * computes anything, so correctness rests entirely on each name keeping its value. All fields are
 * static final ints with literal initialisers, hence compile-time constants that the compiler
 * inlines at every use site; changing one value without recompiling the readers leaves them
 * holding the old number. The values are unique and strictly ascending in the order of the names
 * sorted by character code, so a value's position among its neighbours shows where its name sorts.
 * No value here collides with those in R$attr or R$color, because this range starts above both of
 * theirs.
 */
package com.renvarel.collect;

/**
 * The $ in the name is a legal identifier character, so this is a plain top-level class referred
 * to by exactly this spelling.
 */
public final class R$drawable {
    /**
     * Values run from 2131165317 here to 2131165686 at the last field, a span of 369, each one
     * greater than the one before.
     */
    public static final int bg_00b86c_corner_4 = 2131165317;
    public static final int bg_1f71ff_corner_2 = 2131165318;
    public static final int bg_1f71ff_corner_24 = 2131165319;
    public static final int bg_66091229_bottom_corner_8 = 2131165320;
    public static final int bg_99ffffff_corner_12 = 2131165321;
    public static final int bg_ad_info_list = 2131165322;
    public static final int bg_blue_w16_h3_indicator = 2131165323;
    public static final int bg_btn_ff6633_corner_24 = 2131165325;
    public static final int bg_date_picker_reset = 2131165328;
    public static final int bg_detail_add_cart = 2131165329;
    public static final int bg_detail_add_cart_un = 2131165330;
    public static final int bg_detail_img_bottom = 2131165331;
    public static final int bg_detail_in = 2131165332;
    public static final int bg_detail_tag_1 = 2131165333;
    public static final int bg_e8fff0_corner_8 = 2131165334;
    public static final int bg_f2f3f5 = 2131165335;
    public static final int bg_f2f3f5_corner_10 = 2131165336;
    public static final int bg_f2f3f5_corner_19 = 2131165337;
    public static final int bg_f2f3f5_corner_4 = 2131165338;
    public static final int bg_f2f3f5_corner_bottom_16 = 2131165339;
    public static final int bg_f2f3f5_corner_top_16 = 2131165340;
    public static final int bg_f30213_corner_14 = 2131165341;
    public static final int bg_f4f4f7_corner_10 = 2131165342;
    public static final int bg_f4f4f7_corner_15 = 2131165343;
    public static final int bg_f4f4f7_corner_16 = 2131165344;
    public static final int bg_f4f4f7_corner_8 = 2131165345;
    public static final int bg_f5f6f7_corner_4 = 2131165346;
    public static final int bg_f7f8fa_corner_8 = 2131165347;
    public static final int bg_f8f8fb_bottom_right_corner_8 = 2131165348;
    public static final int bg_f8f8fb_corner_12 = 2131165349;
    public static final int bg_f8f8fb_corner_15 = 2131165350;
    public static final int bg_f8f8fb_corner_18 = 2131165351;
    public static final int bg_f8f8fb_corner_4 = 2131165352;
    public static final int bg_f8f8fb_corner_6 = 2131165353;
    public static final int bg_f8f8fb_corner_8 = 2131165354;
    public static final int bg_f8f8fb_top_right_corner_8 = 2131165355;
    public static final int bg_fbe8d1_corner_6 = 2131165356;
    /**
     * String order, not numeric order, decides placement: corner_10 (2131165357), corner_100
     * (2131165358), corner_3 (2131165359), then corner_end_12 (2131165360), since "1" sorts before
     * "3" and digits sort before "e".
     */
    public static final int bg_ff484e_corner_10 = 2131165357;
    public static final int bg_ff484e_corner_100 = 2131165358;
    public static final int bg_ff484e_corner_3 = 2131165359;
    public static final int bg_ff484e_corner_end_12 = 2131165360;
    public static final int bg_ff6633_corner_14 = 2131165361;
    public static final int bg_ff6633_corner_15 = 2131165362;
    public static final int bg_ff6633_corner_16 = 2131165363;
    public static final int bg_ff6633_corner_18 = 2131165364;
    public static final int bg_ff6633_corner_2 = 2131165365;
    public static final int bg_ff6633_corner_20 = 2131165366;
    public static final int bg_ff6633_corner_22 = 2131165367;
    public static final int bg_ff6633_corner_24 = 2131165368;
    public static final int bg_ff6633_corner_3 = 2131165369;
    public static final int bg_ff6633_corner_4 = 2131165370;
    public static final int bg_ff6633_corner_8 = 2131165371;
    /**
     * This follows every bg_ff6633_corner_ entry because after the shared bg_ff6633_ prefix "f"
     * sorts after "c", which gives it 2131165372, one above corner_8 at 2131165371.
     */
    public static final int bg_ff6633_ff9429_corner_22 = 2131165372;
    public static final int bg_ff7d00_ff2c58_corner_4 = 2131165373;
    public static final int bg_ff9215_corner_22 = 2131165374;
    public static final int bg_ffc1a0_corner_24 = 2131165375;
    public static final int bg_ffeeda_corner_13 = 2131165376;
    public static final int bg_ffefef_corner_8 = 2131165377;
    public static final int bg_fff2e8_corner_2 = 2131165378;
    public static final int bg_fff2e8_corner_8 = 2131165379;
    public static final int bg_fff2e8_stroke_ff6633_corner_18 = 2131165380;
    public static final int bg_fff5ed_corner_48 = 2131165381;
    public static final int bg_fff5ed_corner_8 = 2131165382;
    public static final int bg_fff5ed_stroke_ff6633_corner_18 = 2131165383;
    public static final int bg_fff5f5_corner_24 = 2131165384;
    public static final int bg_fff7e8_corner_4 = 2131165385;
    public static final int bg_fff7e8_corner_8 = 2131165386;
    public static final int bg_fff7f7_corner_4 = 2131165387;
    public static final int bg_fff9f5_stroke_ffdbc4_corner_6 = 2131165388;
    public static final int bg_ffffff_corner_12 = 2131165389;
    public static final int bg_ffffff_corner_16 = 2131165390;
    public static final int bg_ffffff_corner_18 = 2131165391;
    public static final int bg_ffffff_corner_2 = 2131165392;
    public static final int bg_ffffff_corner_8 = 2131165393;
    /**
     * A digit sorts before any letter, so bg_ffffff_corner_8 (2131165393) comes just before this
     * bottom variant at 2131165394, and the top variants follow at 2131165395 and 2131165396.
     */
    public static final int bg_ffffff_corner_bottom_16 = 2131165394;
    public static final int bg_ffffff_corner_top_12 = 2131165395;
    public static final int bg_ffffff_corner_top_16 = 2131165396;
    public static final int bg_goods_detail_counter = 2131165397;
    public static final int bg_goods_detail_img_num = 2131165398;
    public static final int bg_goods_detail_title_label = 2131165399;
    public static final int bg_goods_list = 2131165400;
    public static final int bg_goods_list_active = 2131165401;
    public static final int bg_loading_dialog = 2131165402;
    public static final int bg_login_other_ways_line = 2131165403;
    public static final int bg_match44_theme = 2131165406;
    public static final int bg_mine_jd_bt = 2131165407;
    public static final int bg_order_detail_top_0 = 2131165408;
    public static final int bg_order_detail_top_1 = 2131165409;
    public static final int bg_order_detail_top_2 = 2131165410;
    public static final int bg_order_detail_top_5 = 2131165411;
    public static final int bg_order_detail_up_1 = 2131165412;
    public static final int bg_order_label = 2131165413;
    public static final int bg_order_manager_hint = 2131165414;
    public static final int bg_order_manager_pay = 2131165415;
    public static final int bg_payment_white_bar_notice = 2131165416;
    public static final int bg_scan_in = 2131165419;
    public static final int bg_splash_shopping_cart = 2131165423;
    public static final int bg_stroke_ff6633_corner_3 = 2131165424;
    public static final int bg_substitute_pay_top = 2131165425;
    public static final int bg_text_with_clear = 2131165426;
    public static final int bg_theme_1 = 2131165427;
    public static final int bg_theme_2 = 2131165428;
    public static final int bg_theme_3 = 2131165429;
    public static final int bg_toast_1 = 2131165430;
    public static final int bg_toast_2 = 2131165431;
    public static final int bg_trans_stroke_1f71ff_corner_20 = 2131165432;
    public static final int bg_trans_stroke_e5e6eb_corner_18 = 2131165433;
    public static final int bg_trans_stroke_e5e6eb_corner_20 = 2131165434;
    public static final int bg_trans_stroke_e5e6eb_corner_22 = 2131165435;
    public static final int bg_trans_stroke_e5e6eb_corner_4 = 2131165436;
    public static final int bg_trans_stroke_f2f3f5_corner_8 = 2131165437;
    public static final int bg_trans_stroke_ff6633_corner_18 = 2131165438;
    public static final int bg_trans_stroke_ff6633_corner_20 = 2131165439;
    public static final int bg_trans_stroke_ff6633_corner_24 = 2131165440;
    public static final int bg_version_top = 2131165441;
    public static final int bg_white_corner_10 = 2131165442;
    public static final int bg_white_corner_12 = 2131165443;
    public static final int bg_white_corner_16 = 2131165444;
    public static final int bg_white_corner_18 = 2131165445;
    public static final int bg_white_corner_20 = 2131165446;
    public static final int bg_white_corner_22 = 2131165447;
    public static final int bg_white_corner_24 = 2131165448;
    public static final int bg_white_corner_4 = 2131165449;
    public static final int bg_white_corner_8 = 2131165450;
    /**
     * The same rule places corner_9 at 2131165451, after corner_8 and immediately before the
     * bottom and top variants that start at 2131165452.
     */
    public static final int bg_white_corner_9 = 2131165451;
    public static final int bg_white_corner_bottom_12 = 2131165452;
    public static final int bg_white_corner_bottom_16 = 2131165453;
    public static final int bg_white_corner_bottom_18 = 2131165454;
    public static final int bg_white_corner_top_12 = 2131165455;
    public static final int bg_white_corner_top_15 = 2131165456;
    public static final int bg_white_corner_top_16 = 2131165457;
    public static final int bg_white_corner_top_18 = 2131165458;
    public static final int bg_white_corner_top_8 = 2131165459;
    public static final int bg_white_stroke_00b85c_corner_4 = 2131165460;
    /**
     * Each w05 variant directly follows its plain counterpart with the next value, here 2131165461
     * after 2131165460, because "corner" sorts before "w05".
     */
    public static final int bg_white_stroke_00b85c_w05_corner_4 = 2131165461;
    public static final int bg_white_stroke_1f71ff_corner_6 = 2131165462;
    public static final int bg_white_stroke_255ef7_w05_corner_4 = 2131165463;
    public static final int bg_white_stroke_586273_corner_2 = 2131165464;
    public static final int bg_white_stroke_e5e6eb_corner_16 = 2131165465;
    public static final int bg_white_stroke_e5e6eb_corner_2 = 2131165466;
    public static final int bg_white_stroke_e5e6eb_corner_22 = 2131165467;
    public static final int bg_white_stroke_e5e6eb_corner_24 = 2131165468;
    public static final int bg_white_stroke_e5e6eb_corner_4 = 2131165469;
    public static final int bg_white_stroke_e5e6eb_corner_6 = 2131165470;
    public static final int bg_white_stroke_e5e6eb_corner_8 = 2131165471;
    public static final int bg_white_stroke_f1e3d6_corner_24 = 2131165472;
    public static final int bg_white_stroke_ff484e_corner_24 = 2131165473;
    public static final int bg_white_stroke_ff484e_corner_4 = 2131165474;
    public static final int bg_white_stroke_ff484e_w05_corner_4 = 2131165475;
    public static final int bg_white_stroke_ff6633_corner_16 = 2131165476;
    public static final int bg_white_stroke_ff6633_corner_18 = 2131165477;
    public static final int bg_white_stroke_ff6633_corner_22 = 2131165478;
    public static final int bg_white_stroke_ff6633_corner_24 = 2131165479;
    public static final int bg_white_stroke_ff6633_corner_4 = 2131165480;
    public static final int bg_white_stroke_ff6633_corner_8 = 2131165481;
    public static final int bg_white_stroke_ff6633_w05_corner_4 = 2131165482;
    public static final int bg_white_stroke_ff8714_corner_4 = 2131165483;
    public static final int bg_white_stroke_ffc1a0_corner_3 = 2131165484;
    public static final int bg_white_stroke_ffc1a0_corner_4 = 2131165485;
    /**
     * The checkbox_ names come after all bg_ names because "c" sorts after "b", and the value
     * jumps from 2131165485 to 2131165494 at this point.
     */
    public static final int checkbox_selector_goods_gift = 2131165494;
    public static final int checkbox_selector_team_salesman = 2131165495;
    public static final int ic_agreement_check1 = 2131165505;
    public static final int ic_agreement_check2 = 2131165506;
    public static final int ic_close_login = 2131165518;
    public static final int ic_login_logo = 2131165520;
    public static final int icon_dialog_load = 2131165530;
    /**
     * The gap from icon_dialog_load (2131165530) to this value (2131165673) is 143, the widest in
     * this class, so values are not contiguous across name groups.
     */
    public static final int progress_bar_version = 2131165673;
    public static final int round_corner_8 = 2131165674;
    public static final int shape_bg_bill_price = 2131165676;
    public static final int shape_bg_ff4016_ff7199 = 2131165677;
    public static final int shape_bg_ff6633_f4f4f7 = 2131165678;
    public static final int shape_cart_bg_ffffff_f4f4f7 = 2131165679;
    public static final int shape_edit_line_f2f3f5 = 2131165680;
    public static final int shape_gray_000000_corner_55 = 2131165681;
    public static final int shape_line_vertical_e5e6eb = 2131165682;
    public static final int shape_red_dot = 2131165683;
    public static final int shape_sign_contract_gray = 2131165684;
    public static final int shape_sign_contract_write = 2131165685;
    /**
     * The largest value, 2131165686, lies 16317961 below Integer.MAX_VALUE, so every value here is
     * positive and the difference of any two, at most 369, cannot overflow when they are compared
     * by subtraction.
     */
    public static final int shape_title_bg_ff6633 = 2131165686;
}
