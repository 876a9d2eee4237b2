// Stand-in for PhotoView (com.github.chrisbanes), which no registry serves: only the members this app calls.
// It shows the image like an AppCompatImageView; pinch-to-zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
