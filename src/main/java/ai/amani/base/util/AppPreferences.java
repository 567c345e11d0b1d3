/*
 * Wraps one private SharedPreferences file for the whole process, reading typed values with
 * defaults and writing each value synchronously. init must run once before getInstance, which
 * throws IllegalArgumentException until then. init keeps the application context of the Context it
 * is given and ignores later calls. Every write goes through one shared Editor and calls commit,
 * so each put or remove blocks until the change is written to disk.
 */
package ai.amani.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    public static AppPreferences instance;

    public final SharedPreferences preferences;
    /**
     * Created once in the constructor and reused by every put and remove; after commit the same
     * editor keeps collecting edits.
     */
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("amani_shared_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            editor = preferences.edit();
        }
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("Should use getInstance(Context) at least once before using this method.");
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    /**
     * Doubles are stored as their String form because SharedPreferences has no double type;
     * putDouble(k, 2.5) stores "2.5" and this returns 2.5. A missing key parses the default's
     * text, and text that is not a number yields the default. A key holding another type makes
     * getString throw ClassCastException.
     */
    public double getDouble(String key, double defaultValue) {
        try
        {
            return Double.valueOf(preferences.getString(key, String.valueOf(defaultValue)));
        } 
        catch (NumberFormatException numberFormatException) {
            return defaultValue;
        }
    }

    public float getFloat(String key) {
       return preferences.getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return (long) preferences.getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return (long) preferences.getLong(key, defaultValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key,null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key,defaultValue);
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    public void putDouble(String key, double value){
        editor.putString(key,String.valueOf(value));
        editor.commit();
    }

    public void putFloat(String key, float value){
        editor.putFloat(key,value);
        editor.commit();
    }

    public void putInt(String key, int value){
        editor.putInt(key,value);
        editor.commit();
    }

    public void putLong(String key, long value){
        editor.putLong(key,value);
        editor.commit();
    }

    public void putString(String key, String value){
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * Removes any number of keys with one commit; with no arguments it still commits an empty
     * edit.
     */
    public void remove(String... value) {
        for(String item : value){
            editor.remove(item);
        }
        editor.commit();
    }
}
