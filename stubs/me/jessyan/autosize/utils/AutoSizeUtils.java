// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: dp to px with the
// density the resources have (AutoSizeCompat sets it from the design width).
package me.jessyan.autosize.utils;

import android.content.Context;

public class AutoSizeUtils {

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
