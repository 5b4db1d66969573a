package app.login.handlers;

import android.util.Log;

import util.text.StringBuilders;

public final class VolleyErrorLogger implements b.a.b.p.a_2 {
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();

    @Override
    public final void a(b.a.b.t error) {
        String message = StringBuilders.create("in warning: ").append(error.getMessage()).append(" :")
                .append(error.toString()).toString();
        Log.d("oplp", message);
    }
}
