/*
 * An autocomplete text field that, when an input method connects, copies the hint of an enclosing
 * TextInputLayout into the editor info. The input method then still gets a hint when the layout's
 * floating label holds it instead of the field.
 */
package com.application.naamjaap.helper;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        // A hint already set is kept, and nothing is copied when no connection was created.
        if (connection != null && editorInfo.hintText == null) {
            ViewParent parent = getParent();
            if (parent instanceof TextInputLayout)
                editorInfo.hintText = ((TextInputLayout)parent).getHint();
        }
        return connection;
    }

}
