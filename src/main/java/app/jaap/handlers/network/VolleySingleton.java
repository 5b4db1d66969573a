/*
 * Holds one shared Volley RequestQueue for the process, created lazily by the first getInstance
 * call. Requests are added through addToRequestQueue.
 */
package app.jaap.handlers.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue, made from the application context.
 */
public final class VolleySingleton {
    public static VolleySingleton instance;
    public final RequestQueue requestQueue;

    public VolleySingleton(Context context) {
        // Using the application context keeps the queue from holding on to whichever activity
        // created it.
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null)
            instance = new VolleySingleton(context);
        return instance;
    }

    public void addToRequestQueue(Request<?> request) {
        requestQueue.add(request);
    }
}
