/*
 * Entry screen. It registers for application-wide activity lifecycle callbacks, copies stored
 * settings from the local "adview" table into PersonalSDKConfig, then looks for any connected
 * network. When online, it may start loading an app-open ad, starts AppCountReporter, and posts a
 * config request whose result goes to SplashConfigHandler or SplashErrorHandler. When offline, it
 * shows a toast and finishes three seconds later. routeToNextScreen is static, acts on the
 * activity passed in, and picks FirstActivity or LoginActivity from PersonalSDKConfig.r and the
 * stored session.
 */
package epay.instant.personalloan.Activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdConfigDbHelper;
import app.ads.AppCountReporter;

import app.ui.handlers.SplashAdLoadCallback;
import app.ui.handlers.SplashConfigHandler;
import app.ui.handlers.SplashConfigRequest;
import app.ui.handlers.SplashErrorHandler;

import epay.instant.personalloan.R;

import java.util.Date;

public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks {

    /**
     * Tracks whichever activity was last started or resumed anywhere in the process. It becomes
     * null when any activity is destroyed, not only the one it holds.
     */
    public Activity currentActivity;

    public static boolean appReady = false;

    public AdConfigDbHelper db;
    public String emailId = "";
    public String uniqueKey = "";

    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    public AppOpenAd interstitialAd = null;
    /**
     * Milliseconds since the epoch, compared against new Date().getTime(); it starts at 0.
     */
    public long lastAdLoadTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registering on the Application makes these callbacks fire for every activity in the
        // process, not just this one.
        getApplication().registerActivityLifecycleCallbacks(this);

        AudienceNetworkAds.initialize(this);

        db = new AdConfigDbHelper(this);
        // Runs before the network check, so the stored settings are loaded whether or not the
        // device is online.
        loadAdConfigFromDb();

        // connected when any network reports the CONNECTED state
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }

        if (connected) {

            fetchAd();

            new AppCountReporter(this);

            // Method 1 is POST, and the URL is StoreAppCount() followed by "/apps/fetch_ads".
            Volley.newRequestQueue(this)
                    .add(new SplashConfigRequest(
                            this, 1,
                            PersonalSDKConfig.StoreAppCount() + "/apps/fetch_ads",
                            new SplashConfigHandler(this),
                            new SplashErrorHandler(this)));
        } else {
            Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
            // The toast appears immediately, and finish runs 3000 ms later on the main thread, so
            // the screen closes after the message has been visible.
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
        }
    }

    public void fetchAd() {
        // Loads only when no ad is held or the held one is four hours old or more; otherwise
        // nothing is requested.
        if (!isAdCacheValid()) {
            // A new callback object is created for each load.
            adLoadCallback = new SplashAdLoadCallback(this);
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(this, PersonalSDKConfig.g, request,
                    1, adLoadCallback);
        }
    }

    public final void loadAdConfigFromDb() {
        SQLiteDatabase dB = db.getReadableDatabase();

        // Reads every row. Each row overwrites the same nineteen static fields from columns 0 to
        // 18, so with several rows the last one wins, and with none the fields keep their previous
        // values.
        Cursor cursor = dB.rawQuery("select * from adview", null);

        while (cursor.moveToNext()) {

            PersonalSDKConfig.a = cursor.getString(0);
            PersonalSDKConfig.b = cursor.getString(1);
            PersonalSDKConfig.c = cursor.getString(2);
            PersonalSDKConfig.d = cursor.getString(3);
            PersonalSDKConfig.e = cursor.getString(4);
            PersonalSDKConfig.f = cursor.getString(5);
            PersonalSDKConfig.g = cursor.getString(6);
            PersonalSDKConfig.h = cursor.getString(7);
            PersonalSDKConfig.i = cursor.getString(8);
            PersonalSDKConfig.j = cursor.getString(9);
            PersonalSDKConfig.k = cursor.getString(10);
            PersonalSDKConfig.l = cursor.getString(11);
            PersonalSDKConfig.m = cursor.getString(12);
            PersonalSDKConfig.n = cursor.getString(13);
            PersonalSDKConfig.o = cursor.getString(14);
            PersonalSDKConfig.p = cursor.getString(15);
            PersonalSDKConfig.q = cursor.getString(16);
            PersonalSDKConfig.r = cursor.getString(17);
            PersonalSDKConfig.s = cursor.getString(18);
        }
        // Only the cursor is closed; the database from getReadableDatabase stays open.
        cursor.close();
    }

    // a loaded ad counts as fresh for four hours
    public boolean isAdCacheValid() {
        // 4 * 3600000 is 14,400,000 ms. An ad loaded at time T counts as valid up to T +
        // 14,399,999 ms and stale from T + 14,400,000; a null ad is invalid regardless of the
        // time.
        return interstitialAd != null && (new Date().getTime() - lastAdLoadTime) < (4 * 3600000);
    }

    public static void routeToNextScreen(SplashActivity activity) {
        // Both values come from the "DATA" preferences, with "" as the default.
        activity.emailId = activity.getSharedPreferences("DATA", MODE_PRIVATE).getString("email_id", "");
        activity.uniqueKey = activity.getSharedPreferences("DATA", MODE_PRIVATE).getString("unique_key", "");

        Intent i;

        // When PersonalSDKConfig.r equals "3", FirstActivity opens without extras and the stored
        // session is not consulted.
        if (PersonalSDKConfig.r.equals("3")) {
            i = new Intent(activity, FirstActivity.class);
        } else {
            // Either an empty key or an empty email is enough to send the user to login.
            if (activity.uniqueKey.equals("") || activity.emailId.equals("")) {
                i = new Intent(activity, LoginActivity.class);
            } else {
                i = new Intent(activity, FirstActivity.class);
                // The session travels as two extras: "itskey" carries the email and "unique"
                // carries the key.
                i.putExtra("itskey", activity.emailId);
                i.putExtra("unique", activity.uniqueKey);
            }
        }

        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        activity.finish();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whenever any activity is destroyed, whichever one it held.
        currentActivity = null;
    }
}
