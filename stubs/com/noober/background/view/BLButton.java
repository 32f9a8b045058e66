// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: a plain view of
// the same kind; its backgrounds come from the layout's own attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLButton extends androidx.appcompat.widget.AppCompatButton {

    public BLButton(Context context) {
        super(context);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
