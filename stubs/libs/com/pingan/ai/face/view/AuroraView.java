// Stand-in for the Ping An face SDK's aurora background view, which no registry serves: a plain view of that type.
package com.pingan.ai.face.view;

import android.content.Context;
import android.view.View;

public class AuroraView extends View {
    public AuroraView(Context context) {
        super(context);
    }
}
