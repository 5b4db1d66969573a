package com.application.naamjaap.helper;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public TextInputAutoCompleteTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo paramEditorInfo) {
        InputConnection i = super.onCreateInputConnection(paramEditorInfo);
        // Only fills the hint when a connection exists and the editor supplied none, so a wrapping
        // TextInputLayout's hint is passed to the keyboard.
        if (i != null && paramEditorInfo.hintText == null) {
            ViewParent viewParent1 = getParent();
            if (viewParent1 instanceof TextInputLayout)
                paramEditorInfo.hintText = ((TextInputLayout)viewParent1).getHint();
        }
        return i;
    }

}
