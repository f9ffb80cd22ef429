/*
 * Both constructors end in the two-argument one, which sets the sans-serif-black family after the
 * superclass has read the XML attributes.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the black (900) weight, the heaviest of the app. */
public final class TextViewExtraBold extends AppCompatTextView {
    public TextViewExtraBold(Context context) {
        this(context, null);
    }

    public TextViewExtraBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The weight comes from the family name, so the style passed stays NORMAL; an XML typeface
        // is replaced.
        setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
    }
}
