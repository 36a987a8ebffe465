/*
 * Static, typed access to the app's default SharedPreferences, plus named getters and setters for
 * flags, timestamps, counters and purchase state. initialize must run before any other call, since
 * every method reads the static preferences field it sets. get and put choose the preference type
 * from the value's runtime class: String, Boolean, Float, Integer and Long map to native
 * preference types, and anything else is stored as Gson JSON. Errors in get yield the default and
 * errors in put drop the write.
 */
package com.alnolor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import java.util.Calendar;

public class Settings {
    private static SharedPreferences sharedPreferences;
    private static final String KEY_TIME_SHOW_UPDATE = "pref_key_time_show_update";
    private static final String KEY_TIME_START_APP = "pref_key_time_start_app";
    private static final String KEY_DATE_INSTALL = "pref_key_date_install";
    private static final String KEY_ADS_TIME_CLICK_POPUP = "pref_key_ads_time_click_popup";
    private static final String KEY_ADS_TIME_SHOW_POPUP = "pref_key_ads_time_show_popup";
    private static final String KEY_PURCHASE_SKU_ = "pref_key_purchase_sku_";
    private static final String KEY_TRACKING_REFERRER = "pref_key_tracking_referrer_";
    private static final String KEY_STATUS_DIALOG_RATE = "pref_key_status_dialog_rate";
    private static final String KEY_SCREEN_DENSITY_DPI = "pref_key_density_dpi";
    private static final String KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_CANCEL = "pref_key_lockscreen_help_flashlight_camera_cancel";
    private static final String KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_OK = "pref_key_lockscreen_help_flashlight_camera_ok";

    public static void initialize(Context context) {
        // Later calls keep the first instance, whatever context they pass.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * The default both sets the fallback and selects the read: get(k, 0L) reads a long and get(k,
     * 0) reads an int. A stored value of another type, or a null default whose getClass throws, is
     * caught and returns the default, so get(k, (String) null) returns null.
     */
    public static <T> T get(String key, T defaultValue) {

        T returnValue;
        try {
            if (defaultValue.getClass() == String.class) {

                returnValue = (T) sharedPreferences.getString(key, (String) defaultValue);

            } else if (defaultValue.getClass() == Boolean.class) {

                returnValue = (T) (Boolean) sharedPreferences.getBoolean(key, (Boolean) defaultValue);

            } else if (defaultValue.getClass() == Float.class) {

                returnValue = (T) (Float) sharedPreferences.getFloat(key, (Float) defaultValue);

            } else if (defaultValue.getClass() == Integer.class) {

                returnValue = (T) (Integer) sharedPreferences.getInt(key, (Integer) defaultValue);

            } else if (defaultValue.getClass() == Long.class) {

                returnValue = (T) (Long) sharedPreferences.getLong(key, (Long) defaultValue);

            } else {

                Gson gson = new Gson();
                String json = sharedPreferences.getString(key, "");
                // An empty or absent string means no object was stored; otherwise Gson decodes
                // into the default's runtime class, so the default must be a non-null instance of
                // the wanted type.
                returnValue = json.isEmpty() ? defaultValue : (T) gson.fromJson(json, defaultValue.getClass());

            }

        } catch (Exception e) {

            returnValue = defaultValue;

        }

        return returnValue;

    }

    /**
     * Checks types in the same order as get, so a value written here is read back when get is
     * given a default of the same class.
     */
    public static <T> void put(String key, T value) {

        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (value instanceof String) {

                editor.putString(key, (String) value);

            } else if (value instanceof Boolean) {

                editor.putBoolean(key, (Boolean) value);

            } else if (value instanceof Float) {

                editor.putFloat(key, (Float) value);

            } else if (value instanceof Integer) {

                editor.putInt(key, (Integer) value);

            } else if (value instanceof Long) {

                editor.putLong(key, (Long) value);

            } else {

                Gson gson = new Gson();
                String json = gson.toJson(value);
                editor.putString(key, json);

            }
            // apply writes to disk asynchronously, but the in-memory preferences see the change at
            // once for the next get.
            editor.apply();
        } catch (Exception e) {

        }

    }

    public static void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public static void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public static long getTimeStartApp() {
        return get(KEY_TIME_START_APP, 0L);
    }

    public static void setTimeStartApp(long time) {
        put(KEY_TIME_START_APP, time);
    }

    /**
     * Runs only while no install date is stored, so the first recorded date is never overwritten.
     */
    public static void setDateInstall() {
        String date_install = get(KEY_DATE_INSTALL, "");
        if (!date_install.equals("")) {
            return;
        }
        Calendar currentCalendar = Calendar.getInstance();
        int year = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 below stores March as 3.
        int month = currentCalendar.get(Calendar.MONTH);
        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        put(KEY_DATE_INSTALL, year + "-" + BaseUtils.standardNumber(month + 1) + "-" + BaseUtils.standardNumber(day));
    }

    public static String getDateInstall() {

        // Fills the date on first read, then reads it back; on later calls the stored date is
        // returned as is.
        String date_install_old = get(KEY_DATE_INSTALL, "");
        if (date_install_old.equals("")) {
            setDateInstall();
        }
        return get(KEY_DATE_INSTALL, "");
    }

    public static long getTimeShowUpdate() {
        return get(KEY_TIME_SHOW_UPDATE, 0L);
    }

    public static void setTimeShowUpdate(long time) {
        put(KEY_TIME_SHOW_UPDATE, time);
    }

    public static long getTimeClickPopup() {
        return get(KEY_ADS_TIME_CLICK_POPUP, 0L);
    }

    public static void setTimeClickPopup(long time) {
        put(KEY_ADS_TIME_CLICK_POPUP, time);
    }

    public static long getTimeShowPopup() {
        return get(KEY_ADS_TIME_SHOW_POPUP, 0L);
    }

    public static void setTimeShowPopup(long time) {
        put(KEY_ADS_TIME_SHOW_POPUP, time);
    }

    /**
     * A one-shot flag per key: true until setEvent stores false under that key, then false from
     * then on.
     */
    public static boolean checkEvent(String key) {
        return get(key, true);
    }

    public static void setEvent(String key) {
        put(key, false);
    }

    /**
     * The key is the prefix plus the SKU, so sku "pro" is stored under pref_key_purchase_sku_pro;
     * unknown SKUs read as not bought.
     */
    public static boolean isPurChase(String sku) {
        return get(KEY_PURCHASE_SKU_ + sku, false);
    }

    public static void setPurchase(String sku, boolean purchase) {
        put(KEY_PURCHASE_SKU_ + sku, purchase);
    }

    public static void setReferrer(String referrer) {
        // The referrer value and its sent flag share one prefix, stored under the suffixes value
        // and is_send.
        put(KEY_TRACKING_REFERRER + "value", referrer);
    }

    public static String getReferrer() {
        return get(KEY_TRACKING_REFERRER + "value", "");
    }

    public static boolean isSendReferrer() {
        return get(KEY_TRACKING_REFERRER + "is_send", false);
    }

    public static void sendReferrer(boolean isSend) {
        put(KEY_TRACKING_REFERRER + "is_send", isSend);
    }

    public static int getStatusDialogRate() {
        return get(KEY_STATUS_DIALOG_RATE, 0);
    }

    public static void setStatusDialogRate(int status) {
        put(KEY_STATUS_DIALOG_RATE, status);
    }

    /**
     * Read, add one, write: a status of 0 becomes 1.
     */
    public static void changeDialogStatusRate() {
        int newStatus = getStatusDialogRate();
        newStatus++;
        put(KEY_STATUS_DIALOG_RATE, newStatus);
    }

    public static int getDensityDpi() {
        return get(KEY_SCREEN_DENSITY_DPI, DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void setDensityDpi(int densityDpi) {
        put(KEY_SCREEN_DENSITY_DPI, densityDpi);
    }

    /**
     * Zeroes both hint counters so helpCameraCancel and helpCameraOk return true again.
     */
    public static void resetShowHelpFlashlightCamera() {
        put(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_CANCEL, 0);
        put(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_OK, 0);
    }

    /**
     * Counts every call and returns true for the first three (stored counts 0, 1, 2) and false
     * from the fourth on; the counter keeps rising until reset.
     */
    public static boolean helpCameraCancel() {
        int count = get(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_CANCEL, 0);
        put(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_CANCEL, count + 1);
        return count < 3;
    }

    /**
     * Same pattern with a limit of two: true on the first and second calls only.
     */
    public static boolean helpCameraOk() {
        int count = get(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_OK, 0);
        put(KEY_LOCKSCREEN_HELP_FLASHLIGHT_CAMERA_OK, count + 1);
        return count < 2;
    }
}
