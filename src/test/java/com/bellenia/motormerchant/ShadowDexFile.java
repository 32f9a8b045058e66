package com.bellenia.motormerchant;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The host's part under Robolectric, where the app has no dex: ARouter finds its route tables by
 * listing the classes of the app's dex files, so this lists the route tables on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() {
        Vector<String> classes = new Vector<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File[] files = new File(entry, ROUTES.replace('.', '/')).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".class")) classes.add(ROUTES + "." + name.substring(0, name.length() - 6));
            }
        }
        return classes.elements();
    }

    @Implementation
    protected void close() {
    }
}
