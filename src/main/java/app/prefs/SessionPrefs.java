/*
 * Writes login session values into the private SharedPreferences file "DATA" under the keys
 * "email_id" and "unique_key". Each write goes through apply(), which updates memory at once,
 * writes to disk in the background and reports no failure.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs {

    public static void saveEmail(Context context, String email) {
        SharedPreferences.Editor editor = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
        editor.putString("email_id", email);
        editor.apply();
    }

    public static void saveUniqueKey(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit();
        editor.putString("unique_key", key);
        editor.apply();
    }
}
