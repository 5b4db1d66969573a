// Stand-in for AppCompat's AppCompatAutoCompleteTextView under its obfuscated name a.b.h.d.
package a.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class d extends AutoCompleteTextView {
    public d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
