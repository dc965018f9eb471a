/*
 * Reads, writes and clears string values in one private preferences file named by PREFS_NAME. The
 * Context and Activity overloads behave the same. Writes go through commit, which stores the value
 * synchronously on the calling thread. A write returns true when no exception was thrown and false
 * after printing the stack trace.
 */
package com.jalvivio.drtarajii.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper
{
    /**
     * This is not final, so reassigning it sends every later read, write and clear to a different
     * preferences file.
     */
    public static String PREFS_NAME = "com.jalvivio.drtarajii";

    /**
     * Returns defaultValue when the key has never been stored or was removed by clearAll.
     */
    public static String getSharedPreferences(Context context, String key, String defaultValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return prefs.getString(key,defaultValue);
    }

    /**
     * An Activity argument picks this overload because it is the more specific type; the lookup is
     * the same.
     */
    public static String getSharedPreferences(Activity context, String key, String defaultValue)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return prefs.getString(key,defaultValue);
    }

    public static boolean setSharedPreferences(Context context, String key, String value)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        try
        {
            editor = prefs.edit();
            editor.putString(key,value);
            // The boolean from commit is not checked, so true here only means nothing threw.
            editor.commit();
            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean setSharedPreferences(Activity context, String key, String value)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;

        try
        {
            editor = prefs.edit();
            editor.putString(key,value);
            editor.commit();
            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    public static void clearAll(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // Removes every key in this one file and commits at once.
        prefs.edit().clear().commit();
    }
}
