/*
 * Both constructors end in the two-argument one, which sets plain sans-serif after the superclass
 * has read the XML attributes.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the regular (400) weight. */
public final class TextViewRegular extends AppCompatTextView {
    public TextViewRegular(Context context) {
        this(context, null);
    }

    public TextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so any typeface or textStyle from XML is replaced.
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
