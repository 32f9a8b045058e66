// Stand-in for the system's IFAA manager lookup (see IFAAManager.java): the one software device.
package org.ifaa.android.manager;

import android.content.Context;

public class IFAAManagerFactory {

    private static final IFAAManagerV3 manager = new IFAAManagerV3();

    public static IFAAManager getIFAAManager(Context context, int authType) {
        return manager;
    }
}
