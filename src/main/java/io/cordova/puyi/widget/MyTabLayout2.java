package io.cordova.puyi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A plain tab strip: its tabs side by side in one row. */
public class MyTabLayout2 extends LinearLayout {
    public MyTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation in the layout XML.
        setOrientation(HORIZONTAL);
    }
}
