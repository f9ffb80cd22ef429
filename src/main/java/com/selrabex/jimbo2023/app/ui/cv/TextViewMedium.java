/*
 * Both constructors end in the two-argument one, which sets the sans-serif-medium family after the
 * superclass has read the XML attributes.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the medium (500) weight. */
public final class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context) {
        this(context, null);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The family name carries the weight, so the style stays NORMAL; an XML typeface is
        // replaced.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
