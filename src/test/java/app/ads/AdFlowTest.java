/*
 * Drives the ad gates, the ad slots and the full-screen Qureka image through the app's real
 * screens under Robolectric, with every ad network load failing. Each test starts an HTTP server
 * on a free port, points PersonalSDKConfig.server at it and seeds one user, so images load from
 * its /img/ path and the login gate can sign in. All gates share the static counter t, so the
 * order in gates() matters: each check starts from the count the previous gate left.
 * Screens.nextStarted hands back each started intent once, which lets the helpers prove that
 * exactly one screen opened.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import apistub.ApiServer;
import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import epay.instant.personalloan.Activity.FirstActivity;
import epay.instant.personalloan.Activity.LoanGuideActivity;
import epay.instant.personalloan.Activity.LoginActivity;
import epay.instant.personalloan.Activity.MainActivity;
import epay.instant.personalloan.Activity.TermsConditionActivity;
import epay.instant.personalloan.Activity.ThankyouActivity;
import epay.instant.personalloan.R;
import epay.instant.personalloan.Screens;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 4: the ad gate, the ad slots and the full-screen image, through the app's screens, with
 * the ad SDK stand-ins failing every load and the Qureka images served by the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    /**
     * Used as Qureka_URL in every test; assertOpensUrl expects a tap on any Qureka image to view
     * exactly this address.
     */
    private static final String URL = "https://example.com/quiz";

    private ApiServer server;
    /**
     * Base address of the server's images, rebuilt per test because the port changes.
     */
    private String img;

    /** One navigation through an ad gate, made from a freshly opened screen. */
    private static final class Gate {
        /**
         * Label passed to every assertion so a failure names its gate.
         */
        final String name;
        /**
         * Opens a fresh screen, makes the navigation and returns that screen so its finishing
         * state can be checked.
         */
        final Callable<Activity> go;
        /**
         * Class the navigation must start, or null when it only finishes the screen.
         */
        final Class<?> next;
        /**
         * Whether the screen must be finishing afterwards.
         */
        final boolean finishes;

        Gate(String name, Callable<Activity> go, Class<?> next, boolean finishes) {
            this.name = name;
            this.go = go;
            this.next = next;
            this.finishes = finishes;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back with port().
        server = ApiServer.start(0);
        PersonalSDKConfig.server = "http://127.0.0.1:" + server.port();
        img = PersonalSDKConfig.server + "/img/";
        // As the splash leaves them for a config whose ad ids are empty.
        Screens.resetConfig();
        // With r = "2" a gate's first navigation goes straight through and its second tries the
        // ad, the rhythm the first test checks.
        PersonalSDKConfig.r = "2";
        PersonalSDKConfig.q = URL;
        Map<String, String> user = new HashMap<>();
        user.put("id", "1");
        user.put("email", "ann@example.com");
        user.put("password", "secret1");
        // The account that login() signs in with.
        server.users.put("1", user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<Gate> gates() {
        // Start on FirstActivity opens MainActivity, loan guide opens LoanGuideActivity, login
        // opens FirstActivity and finishes, and back on MainActivity or TermsConditionActivity
        // only finishes.
        return List.of(
                new Gate("InterstitialLoader", () -> click(open(FirstActivity.class), R.id.ivstart),
                        MainActivity.class, false),
                new Gate("InterstitialManager2", () -> click(open(MainActivity.class), R.id.loan_guide),
                        LoanGuideActivity.class, false),
                new Gate("InterstitialManager", this::login, FirstActivity.class, true),
                new Gate("InterstitialFlow", () -> back(open(MainActivity.class)), null, true),
                new Gate("InterstitialFlowHelper", () -> back(open(TermsConditionActivity.class)), null, true));
    }

    @Test
    public void gateOpensTheFirstAtOnceAndTheSecondAfterTheFailedAdAndNeverTriesWithZero() throws Exception {
        // Gates run one after another on the shared counter: each first navigation right after
        // another gate's ad also checks that the ad reset the counter.
        for (Gate gate : gates()) {
            navigate(gate, false);
            navigate(gate, true);
        }
        // With "0" the count never reaches an ad, so every navigation must go straight through,
        // the second one included.
        PersonalSDKConfig.r = "0";
        for (Gate gate : gates()) {
            navigate(gate, false);
            navigate(gate, false);
        }
    }

    @Test
    public void gateWithQurekaInterShowsTheImageWhoseCloseLeaves() throws Exception {
        PersonalSDKConfig.p = img + "qureka_inter.png";
        for (Gate gate : gates()) {
            // Spends the gate's direct navigation so the next call is the one that reaches the ad.
            navigate(gate, false);
            int loading = loadingDialogs().size();
            Activity screen = gate.go.call();
            Dialog dialog = imageDialog(gate);
            // One new loading dialog appeared and is already dismissed, yet no screen has started
            // and the screen isn't finishing while the image is up.
            assertEquals(gate.name, loading + 1, loadingDialogs().size());
            assertFalse(gate.name, loadingDialogs().get(loading).isShowing());
            assertNull(gate.name, Screens.nextStarted());
            assertFalse(gate.name, screen.isFinishing());
            View close = dialog.findViewById(R.id.ImgClose);
            // Close makes the gate's navigation; assertLeft below checks it ran exactly once.
            close.performClick();
            close.performClick(); // while the hide animation runs: opens nothing more
            assertLeft(gate, screen);
            // A second of looper time lets the hide animation end, after which the dialog is no
            // longer showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(gate.name, dialog.isShowing());
        }
    }

    @Test
    public void failedNativeAndBannerSlotsShowTheirQurekaImageThatOpensTheUrl() throws Exception {
        // ThankyouActivity: NativeAdLoader and BannerAdLoader; TermsConditionActivity:
        // NativeAdLoader2 and BannerLoader. Each image shows only where its own address is set.
        int[][] slots = {{R.id.ad_view, R.id.native_imge}, {R.id.ad_view_banner, R.id.banner}};
        // Each pair is a container and the image id put in it; set 0 sets only the native address
        // and set 1 only the banner one, so the other slot must stay without its image.
        for (int set = 0; set < slots.length; set++) {
            PersonalSDKConfig.o = set == 0 ? img + "qureka_native.png" : "";
            PersonalSDKConfig.n = set == 1 ? img + "qureka_banner.png" : "";
            int[] slot = slots[set];
            int[] empty = slots[1 - set];
            for (Class<? extends Activity> type : List.of(ThankyouActivity.class, TermsConditionActivity.class)) {
                Activity screen = open(type);
                // Image loads finish off the main thread, so the test polls until the drawable is
                // set.
                Screens.idleUntil(() -> shown(screen.findViewById(slot[0]), slot[1]));
                screen.findViewById(slot[1]).performClick();
                assertOpensUrl(type.getSimpleName());
                // From here Robolectric throws when no installed app resolves an intent, so the
                // intent pinned to Chrome cannot start and the second tap must start nothing
                // without throwing.
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser
                screen.findViewById(slot[1]).performClick();
                assertNull(type.getSimpleName(), Screens.nextStarted());
                // Restored so the next screen's opens work again.
                shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
                ViewGroup other = screen.findViewById(empty[0]);
                // The slot whose address is empty never gets its image view.
                assertNull(type.getSimpleName(), other.findViewById(empty[1]));
                // The banner slot keeps the ad view it loaded into; the native card stays empty.
                if (set == 1) {
                    assertEquals(type.getSimpleName(), 0, other.getChildCount());
                }
            }
        }
    }

    @Test
    public void fullScreenImageTapOpensTheUrlAndClosesTheDialog() throws Exception {
        // With r = "1" every navigation tries an ad, so each gate's first call already shows the
        // image.
        PersonalSDKConfig.r = "1";
        PersonalSDKConfig.p = img + "qureka_inter.png";
        for (Gate gate : gates()) {
            gate.go.call();
            Dialog dialog = imageDialog(gate);
            dialog.findViewById(R.id.native_ad_media).performClick();
            // The tap opens only the URL; the gate's own next screen is not started.
            assertOpensUrl(gate.name);
            assertFalse(gate.name, dialog.isShowing());
        }
        // Without the pinned browser the tap opens nothing and still closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Gate gate : gates()) {
            gate.go.call();
            Dialog dialog = imageDialog(gate);
            dialog.findViewById(R.id.native_ad_media).performClick();
            assertNull(gate.name, Screens.nextStarted());
            assertFalse(gate.name, dialog.isShowing());
        }
    }

    @Test
    public void backOnTheImageDialogLeavesAsItsCloseDoes() throws Exception {
        PersonalSDKConfig.r = "1";
        PersonalSDKConfig.p = img + "qureka_inter.png";
        for (Gate gate : gates()) {
            Activity screen = gate.go.call();
            Dialog dialog = imageDialog(gate);
            // Back must act as close does: the gate's navigation once, then dismissal.
            dialog.onBackPressed();
            assertLeft(gate, screen);
            assertFalse(gate.name, dialog.isShowing());
        }
    }

    @Test
    public void failingFacebookAdsFallBackToTheAdMobPathAndItsFallbacks() throws Exception {
        // Facebook ids are set so those loads are tried first; with all of them failing, the gates
        // must still leave through the loading dialog and both slots still end on their Qureka
        // images.
        PersonalSDKConfig.h = "fb_native_banner1";
        PersonalSDKConfig.j = "fb_intr1";
        PersonalSDKConfig.k = "fb_intr2";
        PersonalSDKConfig.l = "fb_native1";
        PersonalSDKConfig.o = img + "qureka_native.png";
        PersonalSDKConfig.n = img + "qureka_banner.png";
        PersonalSDKConfig.r = "1"; // every navigation tries an ad
        for (Gate gate : gates()) {
            navigate(gate, true);
        }
        for (Class<? extends Activity> type : List.of(ThankyouActivity.class, TermsConditionActivity.class)) {
            Activity screen = open(type);
            View root = screen.getWindow().getDecorView();
            // Both images must appear on each screen.
            Screens.idleUntil(() -> shown(root, R.id.native_imge) && shown(root, R.id.banner));
        }
    }

    // --- helpers

    /** Makes one navigation and checks it went at once, or through the loading dialog and the failed ad. */
    private void navigate(Gate gate, boolean viaAd) throws Exception {
        // getShownDialogs keeps dismissed dialogs too, so the count only grows and a new spinner
        // sits at index loading.
        int loading = loadingDialogs().size();
        Activity screen = gate.go.call();
        // Runs work posted to the main looper, such as the failed ad's callback, before checking.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = loadingDialogs();
        assertEquals(gate.name, loading + (viaAd ? 1 : 0), shown.size());
        if (viaAd) {
            // The spinner was dismissed once the ad failed.
            assertFalse(gate.name, shown.get(loading).isShowing());
        }
        assertLeft(gate, screen);
    }

    /** The screen left as the gate does: its next screen opened once, the screen finished or not. */
    private static void assertLeft(Gate gate, Activity screen) {
        Intent started = Screens.nextStarted();
        // Compared by class name; null on both sides when the gate only finishes.
        assertEquals(gate.name, gate.next == null ? null : gate.next.getName(),
                started == null ? null : started.getComponent().getClassName());
        // A second intent would mean the navigation ran twice.
        assertNull(gate.name, Screens.nextStarted());
        assertEquals(gate.name, gate.finishes, screen.isFinishing());
    }

    private static void assertOpensUrl(String where) {
        Intent view = Screens.nextStarted();
        assertEquals(where, Intent.ACTION_VIEW, view.getAction());
        assertEquals(where, Uri.parse(URL), view.getData());
        // The view intent must be pinned to this browser package.
        assertEquals(where, "com.android.chrome", view.getPackage());
        assertNull(where, Screens.nextStarted());
    }

    /** The full-screen dialog now showing, once Glide has put the Qureka_Inter image in it. */
    private static Dialog imageDialog(Gate gate) throws InterruptedException {
        // Flushes the gate's posted work so the image dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the image dialog, not a loading spinner shown after it.
        assertFalse(gate.name, dialog instanceof ProgressDialog);
        assertTrue(gate.name, dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.native_ad_media);
        Screens.idleUntil(() -> image.getDrawable() != null);
        return dialog;
    }

    /** The ad gates' "Please Wait" spinners shown so far (not the login screen's own). */
    private static List<Dialog> loadingDialogs() {
        // Keeps ProgressDialogs whose message, found through the progress bar's parent, reads
        // "Please Wait", so the login screen's own spinner is left out.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog && "Please Wait".contentEquals(((TextView) ((View)
                        d.findViewById(android.R.id.progress).getParent()).findViewById(android.R.id.message)).getText()))
                .collect(Collectors.toList());
    }

    private static boolean shown(View parent, int id) {
        ImageView image = parent.findViewById(id);
        // True only once the image view exists and its drawable has loaded.
        return image != null && image.getDrawable() != null;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Activity click(Activity screen, int id) {
        // Returns the screen so gate lambdas hand back the screen the navigation left.
        screen.findViewById(id).performClick();
        return screen;
    }

    private static Activity back(Activity screen) {
        screen.onBackPressed();
        return screen;
    }

    /** Signs in on LoginActivity against the stand-in server; its success handler passes InterstitialManager. */
    private Activity login() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_emaill)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.edt_passs)).setText("secret1");
        click(login, R.id.btn_login);
        // The progress dialog hides once the server's answer is handled, so the gate's navigation
        // has happened by return.
        Screens.idleUntil(() -> !login.progressDialog.isShowing());
        return login;
    }
}
