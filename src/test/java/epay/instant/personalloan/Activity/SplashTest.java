/*
 * Robolectric tests for the splash start-up. Each test runs a local ApiServer, points
 * PersonalSDKConfig.server at it and builds SplashActivity. The splash fetches the app config,
 * stores it in the adview table, counts the install and, once its delay has passed, opens the
 * login or home screen. Background work is awaited with Screens.idleUntil or Screens.awaitStarted,
 * while the splash delay is run by moving the main looper's clock forward. Other tests go offline,
 * point the server at a port that refuses or never answers, or hand in an ad that fails to show.
 */
package epay.instant.personalloan.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import apistub.ApiServer;
import app.ads.AdConfigDbHelper;
import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import epay.instant.personalloan.Screens;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start job: config fetch and storage, install count, and the splash's routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The package name under which the stub server keys its app records and install counts.
     */
    private static final String PKG = "epay.instant.personalloan";
    private final Context app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.resetConfig();
        // appReady is static and would carry over between tests, so it is cleared first.
        SplashActivity.appReady = false;
        // Port 0 lets the system pick a free port, which is read back through port().
        server = ApiServer.start(0);
        PersonalSDKConfig.server = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Three seconds of looper time covers the splash delay, so the route starts during this call.
     */
    private void waitSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstStartStoresConfigCountsInstallAndOpensLoginAfterDelay() throws Exception {
        start();
        // The install count and the stored row both come from background requests, so the test
        // waits for them before reading.
        Screens.idleUntil(() -> server.installCount(PKG) == 1 && rows() == 1);
        try (Cursor c = new AdConfigDbHelper(app).getReadableDatabase()
                .rawQuery("select qureka_banner, qureka_url, ad_frequency, privacy_policy from adview", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(server.apps.get(PKG).get("Qureka_Banner"), c.getString(0));
            assertEquals(server.apps.get(PKG).get("Qureka_URL"), c.getString(1));
            assertEquals(server.apps.get(PKG).get("ad_frequency"), c.getString(2));
            assertEquals(server.apps.get(PKG).get("Privacy_Policy"), c.getString(3));
        }
        // Nothing opens before the delay, even though the config is already stored.
        assertNull(Screens.nextStarted());
        waitSplash();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedSessionOrAdFrequencyThreeOpensFirstActivity() throws Exception {
        // A stored email and unique key count as a session, and they are forwarded to
        // FirstActivity as "itskey" and "unique".
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit()
                .putString("email_id", "asha@example.com").putString("unique_key", "7").commit();
        start();
        Screens.idleUntil(() -> rows() == 1);
        waitSplash();
        Intent first = Screens.nextStarted();
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("asha@example.com", first.getStringExtra("itskey"));
        assertEquals("7", first.getStringExtra("unique"));

        // ad_frequency "3" skips the login check: FirstActivity without a session or key extras.
        app.getSharedPreferences("DATA", Context.MODE_PRIVATE).edit().clear().commit();
        // The answer now carries ad_frequency "3", which lands in PersonalSDKConfig.r. The test
        // waits for that value before running the delay.
        server.apps.get(PKG).put("ad_frequency", "3");
        start();
        Screens.idleUntil(() -> "3".equals(PersonalSDKConfig.r));
        waitSplash();
        Intent direct = Screens.nextStarted();
        assertEquals(FirstActivity.class.getName(), direct.getComponent().getClassName());
        assertFalse(direct.hasExtra("itskey"));
    }

    @Test
    public void offlineShowsToastAndFinishesWithoutRequests() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected, so the splash's connectivity check fails.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashActivity splash = start();
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        // The screen stays open through the delay and only then finishes. No request is sent, so
        // no install is counted.
        assertFalse(splash.isFinishing());
        waitSplash();
        assertTrue(splash.isFinishing());
        assertNull(Screens.nextStarted());
        assertEquals(0, server.installCount(PKG));
    }

    @Test
    public void serverDownLoadsStoredConfigAndStillRoutes() throws Exception {
        new AdConfigDbHelper(app).insertAdConfig("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "https://stored.example/quiz", "3", "https://stored.example/privacy");
        // Binding a socket and then closing it leaves a local port that refuses connections, so
        // the config request fails quickly.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PersonalSDKConfig.server = "http://127.0.0.1:" + closed.getLocalPort();
        }
        start();
        // The failure arrives off the main thread, so the test waits for the route instead of
        // idling the looper.
        Intent next = Screens.awaitStarted();
        // The stored row is loaded when the fetch fails: its quiz URL becomes PersonalSDKConfig.q,
        // and its "3" sends the splash to FirstActivity.
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://stored.example/quiz", PersonalSDKConfig.q);
        // Loading the stored row does not add another one.
        assertEquals(1, rows());
    }

    @Test
    public void configWithoutStatusTrueOrAKeyKeepsTheStoredConfigAndStillRoutes() throws Exception {
        new AdConfigDbHelper(app).insertAdConfig("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "https://stored.example/quiz", "0", "https://stored.example/privacy");
        // An answer without Privacy_Policy is not stored, so the stored row with "0" stays in
        // force and the route is the login screen.
        server.apps.get(PKG).remove("Privacy_Policy");
        start();
        assertEquals(LoginActivity.class.getName(), routed().getComponent().getClassName());
        assertEquals("https://stored.example/quiz", PersonalSDKConfig.q);
        assertEquals(1, rows());

        server.apps.remove(PKG); // fetch_ads answers status "false"
        start();
        assertEquals(LoginActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void adThatFailsToShowStillRoutes() throws Exception {
        SplashActivity splash = start();
        // The ad is delivered by calling the splash's load callback directly, and its failed show
        // must not stop the route.
        splash.adLoadCallback.onAdLoaded(adFailingToShow());
        Screens.idleUntil(() -> rows() == 1);
        waitSplash();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The config request waits on a server that never answers; closing it fails the request.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PersonalSDKConfig.server = "http://127.0.0.1:" + silent.getLocalPort();
            start().adLoadCallback.onAdLoaded(adFailingToShow());
        }
        // The route comes only after the silent socket has closed and failed the pending request.
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    /** The screen the splash opens once the answer has come and its delay has run out. */
    private static Intent routed() throws InterruptedException {
        // A one-slot array carries the intent out of the lambda, which cannot assign a local
        // variable.
        Intent[] started = new Intent[1];
        Screens.idleUntil(() -> {
            // Each check advances the looper by 100 ms, so the splash delay runs down while the
            // test waits for the background answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = Screens.nextStarted()) != null;
        });
        return started[0];
    }

    /** A loaded app-open ad whose show fails, as the SDK reports it. */
    private static AppOpenAd adFailingToShow() {
        return new AppOpenAd() {
            // Set through setFullScreenContentCallback, so show works only after the splash has
            // installed its callback.
            private FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        };
    }

    private int rows() {
        // Counts every row of the adview table through a fresh helper. The cursor is closed by
        // try-with-resources.
        try (Cursor c = new AdConfigDbHelper(app).getReadableDatabase().rawQuery("select * from adview", null)) {
            return c.getCount();
        }
    }
}
