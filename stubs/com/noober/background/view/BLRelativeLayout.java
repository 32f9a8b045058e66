// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: a plain view of
// the same kind; its backgrounds come from the layout's own attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLRelativeLayout extends android.widget.RelativeLayout {

    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
