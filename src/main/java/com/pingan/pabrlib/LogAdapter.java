/*
 * List adapter for the log window. Count, views and ids come from native code, while items are
 * read straight from FaceDetectionApplication.logs.
 */
package com.pingan.pabrlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pingan.pabrlib.model.LogModel;

class LogAdapter extends BaseAdapter {
    public native int getCount();

    public native View getView(int position, View convertView, ViewGroup parent);

    public native long getItemId(int position);

    public LogModel getItem(int position) {
        if (FaceDetectionApplication.logs == null) {
            return null;
        }
        // Throws IndexOutOfBoundsException when position is outside the list.
        return FaceDetectionApplication.logs.get(position);
    }
}
