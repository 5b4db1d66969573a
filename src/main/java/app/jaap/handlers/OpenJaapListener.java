/*
 * Click handler that opens the jaap counting screen, JaapActivity, from the main activity, failing
 * first with a NullPointerException if the held activity is null.
 */
package app.jaap.handlers;

import android.content.Intent;
import android.view.View;

import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.MainActivity;

import java.util.Objects;

public final class OpenJaapListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenJaapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, JaapActivity.class);
        activity.startActivity(intent);
    }
}
