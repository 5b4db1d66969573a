// Stand-in for Material's Snackbar: a bar with the text and an action button at the bottom of the
// content frame that holds the given view.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final LinearLayout bar;
    public final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        View frame = view;
        while (frame.getId() != android.R.id.content && frame.getParent() instanceof View)
            frame = (View) frame.getParent();
        this.parent = (ViewGroup) frame;
        this.duration = duration;
        this.bar = new LinearLayout(view.getContext());
        bar.setBackgroundColor(Color.DKGRAY);
        TextView textView = new TextView(view.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    /** Shows the bar; short and long ones dismiss themselves. */
    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE)
            bar.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
    }

    /** Dismisses the bar. */
    public void dismiss() {
        parent.removeView(bar);
    }
}
