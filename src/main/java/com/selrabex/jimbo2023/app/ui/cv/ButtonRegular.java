/*
 * Sets the system sans-serif family in normal style on every construction path, since the
 * one-argument constructor delegates with null attributes.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose label is in the regular (400) weight. */
public final class ButtonRegular extends AppCompatButton {
    public ButtonRegular(Context context) {
        this(context, null);
    }

    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any typeface the XML attributes applied.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
