package a.h.b;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Static helpers: the stored pending count and mobile number, and HTTP header parsing.
 */
public final class f {

    /** The pending tap count stored under "current_jaap", 0 when none. */
    public static int v(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getInt("current_jaap", 0);
    }

    /** The saved mobile number, null when none. */
    public static String x(Context context) {
        return context.getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE).getString("mobile", null);
    }

    /** The charset named by the Content-Type header, ISO-8859-1 when it names none. */
    public static String K(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equals("charset"))
                    return pair[1];
            }
        }
        return "ISO-8859-1";
    }

    /** An RFC 1123 date as epoch milliseconds, 0 when it can't be parsed. */
    public static long L(String date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
