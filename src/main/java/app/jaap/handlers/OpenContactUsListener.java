/*
 * Click handler that starts ContactUsActivity from the main activity; requireNonNull throws before
 * the intent is built if the listener holds a null activity.
 */
package app.jaap.handlers;

import android.content.Intent;
import android.view.View;

import com.application.naamjaap.ContactUsActivity;
import com.application.naamjaap.MainActivity;

import java.util.Objects;

public final class OpenContactUsListener
        implements View.OnClickListener {
    public final MainActivity activity;

    public OpenContactUsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ContactUsActivity.class);
        activity.startActivity(intent);
    }
}
