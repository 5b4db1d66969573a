/*
 * Click handler that starts TopJaapDayActivity from the main activity, checking first that the
 * held activity is not null so a missing reference fails at once.
 */
package app.jaap.handlers;

import android.content.Intent;
import android.view.View;

import com.application.naamjaap.MainActivity;
import com.application.naamjaap.TopJaapDayActivity;

import java.util.Objects;

public final class OpenTopJaapDayListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenTopJaapDayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, TopJaapDayActivity.class);
        activity.startActivity(intent);
    }
}
