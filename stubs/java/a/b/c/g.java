// Stand-in for AppCompat's AlertDialog under its obfuscated name a.b.c.g, with its Builder g.a_2:
// the dialog shows the custom view set on the builder.
package a.b.c;

import android.content.Context;
import android.view.View;

public class g extends p {
    public g(Context context, View view) {
        super(context);
        if (view != null)
            setContentView(view);
    }

    /** The builder's parameters; i is the custom view. */
    public static class AlertParams {
        public View i;
    }

    public static class a_2 {
        public final Context context;
        public final AlertParams a_5 = new AlertParams();

        public a_2(Context context) {
            this.context = context;
        }

        public g a() {
            return new g(context, a_5.i);
        }
    }
}
