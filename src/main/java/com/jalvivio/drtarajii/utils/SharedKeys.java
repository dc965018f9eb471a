/*
 * Holds string key names; accountEmail, unlike PREF_ACCOUNT_NAME, is not final and can be
 * reassigned.
 */
package com.jalvivio.drtarajii.utils;

public class SharedKeys
{
    public static final String PREF_ACCOUNT_NAME = "accountName";

    public static String accountEmail = "accountEmail";
}
