// Stand-in for AppCompat's AlertDialog, with its Builder: the dialog shows the custom view set on
// the builder.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends AppCompatDialog {
    public AlertDialog(Context context, View view) {
        super(context);
        if (view != null)
            setContentView(view);
    }

    public static class Builder {
        public final Context context;
        public View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(context, view);
        }
    }
}
