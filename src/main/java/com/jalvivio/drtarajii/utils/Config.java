/*
 * Static helpers that shorten large counts with a metric suffix, read the device identifier from
 * the telephony service, and turn a UTC timestamp with milliseconds into a relative "time ago"
 * string.
 */
package com.jalvivio.drtarajii.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class Config {

  public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

  /**
   * Don't let anyone instantiate this class.
   */
  private Config() {
  }

  /**
   * Values under 1000 come back as plain digits. Otherwise exp is the power of 1000, for example
   * 1500 gives exp 1, 1500/1000 = 1.5 and suffix 'k', so the result is "1.5 k".
   */
  public static String withSuffix(long count) {
    if (count < 1000) return "" + count;
    int exp = (int) (Math.log(count) / Math.log(1000));
    return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp-1));
  }

  public static String getImeiNumber(Activity activity) {
      return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
  }

  public static CharSequence getTimeAgo(String data) throws ParseException
  {
      // Input must match this exact pattern, with milliseconds and a literal Z, or parse throws
      // ParseException.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

      //get GMT Time Zone & apply it
      sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
      Date date = sdf.parse(data);

      // The MINUTE_IN_MILLIS resolution means spans under a minute are not shown in seconds.
      return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
  }

}
