/*
 * POST form body for sending the pending jaap count from the main activity: getParams gathers the
 * mobile number, the stored user_id, the current time in milliseconds, check set to "false",
 * today's date as year-month-day, and the pending count from JaapPreferences.
 */
package app.jaap.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.jaap.handlers.network.StringRequest;

import com.android.volley.Response;
import com.application.naamjaap.MainActivity;
import com.application.naamjaap.helper.JaapPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SubmitJaapRequest extends StringRequest {
 public final MainActivity activity;
 public SubmitJaapRequest(MainActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
  super(method, url, listener, errorListener);
  this.activity = activity;
 }

 @Override
 public Map<String,String> getParams(){
  Map<String,String> params = new HashMap<>();
  params.put("mobile", JaapPreferences.getMobile(activity.getApplicationContext()));
  SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("MyPrefsPICAGGO", Context.MODE_PRIVATE);
  // user_id defaults to null when nothing is stored, so that map entry's value can be null.
  params.put("user_id", pref.getString("user_id", null));
  params.put("timestamp", String.valueOf(System.currentTimeMillis()));
  params.put("check", String.valueOf(false));
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
  Date date = new Date();
  params.put("date", dateFormat.format(date));
  // The count is read when getParams runs, not when the request object is made.
  int jaapCount = JaapPreferences.getPendingJaap(activity.getApplicationContext());
  params.put("jaap", String.valueOf(jaapCount));
  return params;
 }
}
