package app.jaap.handlers;

/**
 * Shared error listener for requests whose failures are ignored.
 */
public final class NoOpErrorListener
        implements b.a.b.Response.ErrorListener {
    public static final NoOpErrorListener INSTANCE = new NoOpErrorListener();

    @Override
    public final void onErrorResponse(b.a.b.VolleyError error) {
    }
}
