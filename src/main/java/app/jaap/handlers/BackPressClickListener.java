/*
 * Click handler that forwards a tap on its view to the held activity's back-press handling, so a
 * button acts like the system back key.
 */
package app.jaap.handlers;

import android.view.View;

import com.application.naamjaap.JaapActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final JaapActivity activity;

    public BackPressClickListener(JaapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
