/*
 * Holds named int constants that other code reads as fixed keys; the class has no methods or
 * instance state, so its whole contract is the value bound to each name. Every field is a static
 * final int set from a literal, which makes it a compile-time constant that javac copies into each
 * caller, so a changed value reaches other classes only once they are recompiled too.
 */
package com.renvarel.collect;

/**
 * Java accepts $ inside identifiers, so R$attr is an ordinary top-level class name and must be
 * spelled exactly so in imports and reflective lookups.
 */
public final class R$attr {
    /**
     * Values rise with the names in alphabetical order, from 2130903078 here to 2130904374 at
     * useDefaultHeight, a span of 1296, and no value repeats.
     */
    public static final int addEmptyView = 2130903078;
    public static final int amountColor = 2130903089;
    public static final int amountSize = 2130903090;
    public static final int amountTypeface = 2130903091;
    public static final int autoMovingSensitivity = 2130903103;
    public static final int contentStr = 2130903339;
    public static final int draggedItem = 2130903404;
    public static final int etHint = 2130903452;
    public static final int etSearchIcon = 2130903453;
    public static final int extStr = 2130903465;
    public static final int frameSrc = 2130903541;
    public static final int imgCorner = 2130903617;
    public static final int inputHint = 2130903626;
    public static final int inputTitle = 2130903627;
    public static final int isBold = 2130903630;
    public static final int isContinuousSwipe = 2130903631;
    public static final int isEnabledSwipe = 2130903632;
    public static final int isFreeDragAfterOpen = 2130903633;
    public static final int isFreeHorizontalDrag = 2130903634;
    public static final int isTogether = 2130903639;
    public static final int labelColor = 2130903675;
    public static final int labelSize = 2130903676;
    public static final int labelText = 2130903678;
    public static final int labelTypeface = 2130903679;
    public static final int labelValue = 2130903680;
    public static final int leftDragViewPadding = 2130903762;
    public static final int leftItem = 2130903763;
    public static final int normal_drawable = 2130903930;
    public static final int originAddLine = 2130903939;
    public static final int originColor = 2130903940;
    public static final int originLeft = 2130903941;
    public static final int originSize = 2130903942;
    public static final int originTypeface = 2130903943;
    public static final int rightDragViewPadding = 2130904028;
    public static final int rightIcon = 2130904029;
    public static final int rightIconClearText = 2130904030;
    public static final int rightIconDefault = 2130904031;
    public static final int rightIconHeight = 2130904032;
    public static final int rightIconWidth = 2130904033;
    public static final int rightItem = 2130904034;
    public static final int selected_drawable = 2130904053;
    public static final int showExt = 2130904076;
    public static final int showLabel = 2130904077;
    public static final int showOrigin = 2130904079;
    public static final int size = 2130904093;
    public static final int unitLeft = 2130904370;
    public static final int unitRight = 2130904371;
    public static final int unitSize = 2130904372;
    public static final int useDefaultHeight = 2130904374;
    /**
     * These two break the numeric order: 2130904184 and 2130904200 fall between size (2130904093)
     * and unitLeft (2130904370), where their names would sort.
     */
    public static final int styleType = 2130904184;
    public static final int swipeDirection = 2130904200;
}
