/*
 * Success listener for the ad-config request at splash. On status "true" it copies each string of
 * data into static fields of PersonalSDKConfig, replaces the rows of the adview table with one row
 * through insertAdConfig, and posts AdDelayRunnable to the main thread after 3000 ms. Any other
 * status posts the same runnable and leaves the stored config as it is. Unparsable JSON or a
 * missing key first calls loadAdConfigFromDb. Each of these paths ends in one delayed
 * AdDelayRunnable, which reaches the activity through this handler's public field.
 */
package app.ui.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import epay.instant.personalloan.Activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles successful ad config response.
 * Saves config to DB, then runs a 3-second delay before showing the ad.
 * On malformed JSON the cached config is loaded from the DB instead.
 */
public class SplashConfigHandler implements Response.Listener<String> {

    public final SplashActivity activity;

    public SplashConfigHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String response = (String) result;
        try {
            JSONObject j = new JSONObject(response);
            String status = j.getString("status");
            // The writable database is obtained before any config key is read.
            SQLiteDatabase db = activity.db.getWritableDatabase();
            if (status.equals("true")) {
                JSONObject j2 = j.getJSONObject("data");

                // If a key such as "ad_frequency" is missing, a JSONException is thrown partway
                // through, so the fields set before it already hold new values when the catch
                // calls loadAdConfigFromDb.
                PersonalSDKConfig.a = j2.getString("admob_banner1");
                PersonalSDKConfig.b = j2.getString("admob_banner2");
                PersonalSDKConfig.c = j2.getString("admob_intr1");
                PersonalSDKConfig.d = j2.getString("admob_intr2");
                PersonalSDKConfig.e = j2.getString("admob_native1");
                PersonalSDKConfig.f = j2.getString("admob_native2");
                PersonalSDKConfig.g = j2.getString("admob_open");
                PersonalSDKConfig.h = j2.getString("fb_native_banner1");
                PersonalSDKConfig.i = j2.getString("fb_native_banner2");
                PersonalSDKConfig.j = j2.getString("fb_intr1");
                PersonalSDKConfig.k = j2.getString("fb_intr2");
                PersonalSDKConfig.l = j2.getString("fb_native1");
                PersonalSDKConfig.m = j2.getString("fb_native2");
                PersonalSDKConfig.n = j2.getString("Qureka_Banner");
                PersonalSDKConfig.o = j2.getString("Qureka_Native");
                PersonalSDKConfig.p = j2.getString("Qureka_Inter");
                PersonalSDKConfig.q = j2.getString("Qureka_URL");
                // s is read before r, but insertAdConfig receives r before s; its argument order
                // must match that method, not this reading order.
                PersonalSDKConfig.s = j2.getString("Privacy_Policy");
                PersonalSDKConfig.r = j2.getString("ad_frequency");

                // The stored config is replaced only once the new one is read whole.
                try {
                    // The delete has its own catch, so a failure there still lets the insert and
                    // the delayed post run.
                    db.execSQL("delete from adview");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.db.insertAdConfig(
                        PersonalSDKConfig.a, PersonalSDKConfig.b,
                        PersonalSDKConfig.c, PersonalSDKConfig.d,
                        PersonalSDKConfig.e, PersonalSDKConfig.f,
                        PersonalSDKConfig.g, PersonalSDKConfig.h,
                        PersonalSDKConfig.i, PersonalSDKConfig.j,
                        PersonalSDKConfig.k, PersonalSDKConfig.l,
                        PersonalSDKConfig.m, PersonalSDKConfig.n,
                        PersonalSDKConfig.o, PersonalSDKConfig.p,
                        PersonalSDKConfig.q, PersonalSDKConfig.r,
                        PersonalSDKConfig.s
                );

                // Posting to the main looper runs AdDelayRunnable on the UI thread 3000 ms later,
                // whichever thread delivered this response.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new AdDelayRunnable(this), 3000);
            } else {
                // A status other than "true" keeps the config already in the static fields and in
                // the table.
                new Handler(Looper.getMainLooper()).postDelayed(new AdDelayRunnable(this), 3000);
            }
        } catch (JSONException e) {
            // The cached config is reloaded before the runnable is scheduled, so the ad step sees
            // stored values instead of the partial new ones.
            activity.loadAdConfigFromDb();
            new Handler(Looper.getMainLooper()).postDelayed(new AdDelayRunnable(this), 3000);
            e.printStackTrace();
        }
    }
}
