package com.renvarel.collect.view;

/**
 * The $ is part of this top-level enum's name, not a nesting.
 */
public enum AppBarStateChangeListener$State {
    EXPANDED,  // 展开
    COLLAPSED, // 完全折叠
    IDLE       // 中间状态
}
