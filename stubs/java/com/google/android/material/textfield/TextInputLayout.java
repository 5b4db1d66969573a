// Stand-in for Material's TextInputLayout: a LinearLayout that wraps a field and holds its hint.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final CharSequence hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = array.getText(0);
        array.recycle();
    }

    public CharSequence getHint() {
        return hint;
    }
}
