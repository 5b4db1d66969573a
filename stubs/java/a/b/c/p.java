// Stand-in for AppCompat's AppCompatDialog under its obfuscated name a.b.c.p.
package a.b.c;

import android.app.Dialog;
import android.content.Context;

public class p extends Dialog {
    public p(Context context) {
        super(context);
    }
}
