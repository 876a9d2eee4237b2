/*
 * Maps colour names to distinct int constants that callers use as lookup keys; there is no logic,
 * only name-to-value bindings. Being static final ints initialised from literals, the fields are
 * compile-time constants inlined into every class that reads them, so editing a value here has no
 * effect on callers until they are rebuilt as well. Values climb in the same order as the names
 * sorted by character code, which is the quickest way to find where a name belongs or what value
 * sits next to it.
 */
package com.renvarel.collect;

/**
 * Like the other constant holders here, this class declares no constructor and no instance fields,
 * so it is only ever read through its static members.
 */
public final class R$color {
    /**
     * The range runs from 2131034112 here to 2131034924 at white_90, and it overlaps neither the
     * attribute values (up to 2130904374) nor the drawable values (from 2131165317), so one int
     * can only belong to one of these groups.
     */
    public static final int aaa_hash_color = 2131034112;
    public static final int bg_1 = 2131034146;
    public static final int black = 2131034147;
    public static final int black_10 = 2131034148;
    public static final int black_30 = 2131034149;
    public static final int black_45 = 2131034150;
    public static final int black_50 = 2131034151;
    /**
     * Names sort by character, not by number: black_6 (2131034152) follows black_50 (2131034151)
     * and precedes black_65 (2131034153), because "6" is a prefix of "65" and "6" is greater than
     * "5".
     */
    public static final int black_6 = 2131034152;
    public static final int black_65 = 2131034153;
    public static final int black_70 = 2131034154;
    public static final int black_80 = 2131034155;
    public static final int black_90 = 2131034156;
    public static final int color_00B85C = 2131034171;
    public static final int color_0699B7 = 2131034172;
    public static final int color_06B7AE = 2131034173;
    public static final int color_091229 = 2131034174;
    /**
     * A digit sorts before a lower-case letter, so color_0a39a6 (2131034175) comes after
     * color_091229 (2131034174) and before color_181818 (2131034176).
     */
    public static final int color_0a39a6 = 2131034175;
    public static final int color_181818 = 2131034176;
    public static final int color_1D2129 = 2131034177;
    public static final int color_1F71FF = 2131034178;
    public static final int color_1F71FF_10 = 2131034179;
    public static final int color_222222 = 2131034180;
    public static final int color_255EF7 = 2131034181;
    public static final int color_26A1FF = 2131034182;
    public static final int color_333333 = 2131034183;
    public static final int color_3DBB2B = 2131034184;
    public static final int color_444444 = 2131034185;
    public static final int color_4D0900 = 2131034186;
    public static final int color_4E5766 = 2131034187;
    public static final int color_4E5969 = 2131034188;
    public static final int color_586273 = 2131034189;
    public static final int color_647083 = 2131034190;
    public static final int color_66091229 = 2131034191;
    public static final int color_666666 = 2131034192;
    public static final int color_693F17 = 2131034193;
    public static final int color_6FAEFF = 2131034194;
    public static final int color_792E00 = 2131034195;
    public static final int color_86909C = 2131034196;
    public static final int color_929BAB = 2131034197;
    public static final int color_98C8FF = 2131034198;
    public static final int color_999999 = 2131034199;
    public static final int color_A25439 = 2131034200;
    public static final int color_A3E4E1 = 2131034201;
    public static final int color_A62C11 = 2131034202;
    public static final int color_A8A8A8 = 2131034203;
    public static final int color_ABB3BF = 2131034204;
    public static final int color_B6803E = 2131034205;
    public static final int color_B7BFCC = 2131034206;
    public static final int color_BCC2CC = 2131034207;
    public static final int color_BEBEBE = 2131034208;
    public static final int color_C7DAFF = 2131034209;
    public static final int color_C7DDFF = 2131034210;
    public static final int color_C9CDD4 = 2131034211;
    public static final int color_DE4D3A = 2131034212;
    public static final int color_E4E4E4 = 2131034213;
    public static final int color_E5E6EB = 2131034214;
    public static final int color_E63E3F = 2131034215;
    public static final int color_E6E6E6 = 2131034216;
    public static final int color_E8F0FF = 2131034217;
    public static final int color_E8FFF0 = 2131034218;
    public static final int color_EBEDED = 2131034219;
    public static final int color_ECF1FF = 2131034220;
    public static final int color_EDF4FF = 2131034221;
    public static final int color_EEEEEE = 2131034222;
    public static final int color_F0F0F0 = 2131034223;
    public static final int color_F0FFF7 = 2131034224;
    public static final int color_F2F2F2 = 2131034225;
    public static final int color_F2F3F5 = 2131034226;
    public static final int color_F4F4F7 = 2131034227;
    public static final int color_F4F6F6 = 2131034228;
    public static final int color_F5F6F7 = 2131034229;
    public static final int color_F5FDFB = 2131034230;
    public static final int color_F6F6F6 = 2131034231;
    public static final int color_F7F8FA = 2131034232;
    public static final int color_F8F9FB = 2131034233;
    public static final int color_FAFAFA = 2131034234;
    public static final int color_FBE8D1 = 2131034235;
    public static final int color_FF484E = 2131034236;
    public static final int color_FF5D2C = 2131034237;
    public static final int color_FF6633 = 2131034238;
    public static final int color_FF6A3C = 2131034239;
    public static final int color_FF8714 = 2131034240;
    public static final int color_FF9429 = 2131034241;
    public static final int color_FF9540 = 2131034242;
    public static final int color_FFC1A0 = 2131034243;
    public static final int color_FFD0D1 = 2131034244;
    public static final int color_FFDBC4 = 2131034245;
    public static final int color_FFE6E5 = 2131034246;
    public static final int color_FFEEDA = 2131034247;
    public static final int color_FFEFEF = 2131034248;
    public static final int color_FFF2E8 = 2131034249;
    public static final int color_FFF4D7 = 2131034250;
    public static final int color_FFF5ED = 2131034251;
    public static final int color_FFF5F5 = 2131034252;
    public static final int color_FFF6F6 = 2131034253;
    public static final int color_FFF7E8 = 2131034254;
    public static final int color_FFF9F5 = 2131034255;
    /**
     * Lower-case names sort after every upper-case one, so color_dddddd (2131034257) sits after
     * color_FFF9F5 (2131034255) rather than next to color_DE4D3A (2131034212).
     */
    public static final int color_dddddd = 2131034257;
    public static final int color_f8f8fb = 2131034258;
    public static final int defaultColor = 2131034269;
    /**
     * The step from defaultColor (2131034269) to this value (2131034885) is 616, the widest in
     * this class, so code must not assume neighbouring names hold adjacent values.
     */
    public static final int possible_result_points = 2131034885;
    public static final int result_minor_text = 2131034894;
    public static final int result_view = 2131034895;
    public static final int selector_text_color_ff6633_091229 = 2131034902;
    public static final int translate = 2131034912;
    public static final int transparent = 2131034915;
    public static final int transparent1 = 2131034916;
    public static final int viewfinder_mask = 2131034919;
    /**
     * As compile-time constants these values may serve as case labels in a switch over an int key,
     * and == is enough to compare them.
     */
    public static final int white = 2131034920;
    public static final int white_20 = 2131034921;
    public static final int white_30 = 2131034922;
    public static final int white_80 = 2131034923;
    public static final int white_90 = 2131034924;
}
