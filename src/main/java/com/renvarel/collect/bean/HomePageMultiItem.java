/*
 * Defines the home page's item layout types as integer codes 1 to 8, each with a distinct value.
 * The nested Companion repeats the same values and checks their range. isCommonType picks out the
 * types other than hot sale and goods.
 */
package com.renvarel.collect.bean;

import java.io.Serializable;

/**
 * Description:  首页多类型布局类型
 */
public interface HomePageMultiItem extends Serializable
{
    int AD_1 = 4;

    int AD_2 = 7;

    int AD_3 = 6;

    int BANNER = 1;

    int JGQ = 2;

    int NOTICE = 3;

    int HOT_SALE = 5;

    int GOODS = 8;

    Companion Companion = HomePageMultiItem.Companion.$$INSTANCE;

    int getHomePageItemType();

    /** Types whose adverts are merged into one HomePageCommonContainer. */
    static boolean isCommonType(int viewType) {
        // True for 1, 2, 3, 4, 6 and 7. It is false for 5 and 8, and false for anything outside 1
        // to 8, such as 0 or 9.
        return Companion.isValidItemType(viewType) && viewType != HOT_SALE && viewType != GOODS;
    }

    final class Companion {
        public static final int AD_1 = 4;

        public static final int AD_2 = 7;

        public static final int AD_3 = 6;

        public static final int BANNER = 1;

        public static final int HOT_SALE = 5;

        public static final int GOODS = 8;

        public static final int NOTICE = 3;

        public static final int JGQ = 2;

        static final Companion $$INSTANCE = new Companion();

        public final boolean isValidItemType(int viewType) {
            // This is a range check, so it accepts every integer from BANNER (1) to GOODS (8)
            // inclusive.
            return BANNER <= viewType && viewType <= GOODS;
        }

    }
}
