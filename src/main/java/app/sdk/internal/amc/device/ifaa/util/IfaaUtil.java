package app.sdk.internal.amc.device.ifaa.util;

import android.content.Context;

import com.bridalin.sdk.amc.constants.AMCAuthTypeConstants;

import org.ifaa.android.manager.IFAAManager;
import org.ifaa.android.manager.IFAAManagerFactory;

public class IfaaUtil {

    /**
     * The phone's IFAA manager for fingerprints, or null on a phone without one.
     */
    public static IFAAManager getIfaaManager(Context context) {
        return IFAAManagerFactory.getIFAAManager(context, AMCAuthTypeConstants.TYPE_FINGERPRINT);
    }
}
