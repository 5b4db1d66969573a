/*
 * POST form body for the user-totals request: getParams supplies the stored mobile number and
 * today's date, formatted as four-digit year, month and day joined by hyphens in the device's
 * default locale.
 */
package app.jaap.handlers;

import app.jaap.handlers.network.StringRequest;

import com.android.volley.Response;
import com.application.naamjaap.JaapActivity;
import com.application.naamjaap.helper.JaapPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends the saved mobile number and the current date as form parameters.
 */
public class JaapRequest extends StringRequest {
 public final JaapActivity activity;
 public JaapRequest(JaapActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
  super(method, url, listener, errorListener);
  this.activity = activity;
 }

 @Override
 public Map<String,String> getParams(){
  Map<String,String> params = new HashMap<>();
  params.put("mobile", JaapPreferences.getMobile(activity.getApplicationContext()));
  // A new formatter is built per call, and the date is taken each time getParams runs, not when
  // the request object is made.
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  Date date = new Date();
  params.put("date", dateFormat.format(date));
  return params;
 }
}
