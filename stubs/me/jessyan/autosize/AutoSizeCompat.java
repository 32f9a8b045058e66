// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: scales the density
// so that the screen is as wide as the manifest's meta-data "design_width_in_dp".
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    public static int designWidthInDp;

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidthInDp <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidthInDp;
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
    }

    /** Reads the design width from the manifest of the application. */
    public static void init(android.content.Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidthInDp = info.metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
