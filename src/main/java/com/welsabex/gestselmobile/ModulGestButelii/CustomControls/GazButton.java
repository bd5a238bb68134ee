/*
 * Declares a Button subclass that only forwards each of the four standard view constructors to
 * Button, so it can be created from code or inflated from layout XML with style attributes.
 */
package com.welsabex.gestselmobile.ModulGestButelii.CustomControls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class GazButton  extends Button {
    public GazButton(Context context) {
        super(context);
    }

    public GazButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GazButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GazButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
