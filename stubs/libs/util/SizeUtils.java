// Stand-in for YImagePicker's size helper (no registry serves the picker),
// under the name the app's WeChatPresenter uses for it.
package util;

import android.content.Context;

public final class SizeUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
