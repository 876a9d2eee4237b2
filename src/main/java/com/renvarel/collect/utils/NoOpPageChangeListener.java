/*
 * Every banner page-change callback here has an empty body, so an instance can be passed wherever
 * a listener is required and all events are dropped.
 */
package com.renvarel.collect.utils;

import com.youth.banner.listener.OnPageChangeListener;

// No-op OnPageChangeListener.
public class NoOpPageChangeListener implements OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
