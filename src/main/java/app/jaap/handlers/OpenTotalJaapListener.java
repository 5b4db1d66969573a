/*
 * Click handler that starts TotalJaapActivity from the main activity, throwing a
 * NullPointerException before building the intent if the held activity is null.
 */
package app.jaap.handlers;

import android.content.Intent;
import android.view.View;

import com.application.naamjaap.MainActivity;
import com.application.naamjaap.TotalJaapActivity;

import java.util.Objects;

public final class OpenTotalJaapListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenTotalJaapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, TotalJaapActivity.class));
    }
}
