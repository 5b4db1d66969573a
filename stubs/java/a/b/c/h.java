// Stand-in for AppCompat's AppCompatActivity under its obfuscated name a.b.c.h.
package a.b.c;

import android.app.Activity;

public class h extends Activity {
}
