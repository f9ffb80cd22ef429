/*
 * Both constructors end in the two-argument one, which sets sans-serif in bold style after the
 * superclass has read the XML attributes.
 */
package com.selrabex.jimbo2023.app.ui.cv;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text in the bold (700) weight. */
public final class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context) {
        this(context, null);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs last, so any textStyle or fontFamily set in XML is replaced.
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
