// Stand-in for Bugly (com.tencent.bugly), whose upgrade service can't be had here: init keeps the
// application for the upgrade check of Beta and checks at once when Beta's automatic check is on.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

public class Bugly {

    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
        if (Beta.autoCheckUpgrade) Beta.checkUpgrade();
    }
}
