// Stand-in for Bugly's upgrade service (com.tencent.bugly.beta), which can't be had here: no newer
// version is ever published, so a check answers that this version is the newest.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static boolean autoCheckUpgrade = true;

    public static void checkUpgrade() {
        Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
