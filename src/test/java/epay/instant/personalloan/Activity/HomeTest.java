/*
 * Robolectric tests that build the home, thank-you and main-menu activities, tap their views and
 * check which screen or external intent each one starts. Every test resets the shared config first
 * so the ad gate stays out of the way, then reads the started intents one at a time through
 * Screens.nextStarted. The exit dialog's countdown is driven by moving the main looper's clock
 * forward, and one test sets PersonalSDKConfig.r to "3" to check the other branch of the home
 * screen.
 */
package epay.instant.personalloan.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import epay.instant.personalloan.R;
import epay.instant.personalloan.Screens;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, its exit dialog, the thank-you screen and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void noAds() {
        Screens.resetConfig(); // r = "0", t = 0: the ad gate never intervenes
    }

    /**
     * Builds the activity through create, start and resume, so its views are laid out and can be
     * clicked.
     */
    private static FirstActivity home() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Taps the view and names what it opened: the target class when the intent is explicit,
     * otherwise its action. A tap that starts nothing makes this throw a NullPointerException.
     */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = Screens.nextStarted();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        FirstActivity home = home();
        assertEquals(MainActivity.class.getName(), click(home, R.id.ivstart));
        assertEquals(View.VISIBLE, home.profileButton.getVisibility());
        assertEquals(MyProfileActivity.class.getName(), click(home, R.id.view_profile));

        // The share text begins with the app name, ":-" and a newline, and ends with the store id,
        // so only its two ends are checked.
        home.shareButton.performClick();
        Intent share = Screens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.app_name) + ":-\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=epay.instant.personalloan"));

        home.privacyButton.performClick();
        assertEquals(Uri.parse(home.getString(R.string.privacy)), Screens.nextStarted().getData());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebListing() {
        FirstActivity home = home();
        // No activity check is in force yet, so the first tap starts the market link directly.
        home.rateButton.performClick();
        assertEquals("market://details?id=epay.instant.personalloan", Screens.nextStarted().getDataString());

        // No store app: only the web address has a handler.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=epay.instant.personalloan"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves. The market link therefore fails, and the screen must fall back to
        // the web listing registered just above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateButton.performClick();
        assertEquals(web.getData(), Screens.nextStarted().getData());
    }

    @Test
    public void exitDialogCountsDownThenOpensThankyou() {
        FirstActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.bt_yes);
        // Runs the first posted tick, so the button shows its starting count.
        shadowOf(Looper.getMainLooper()).idle();
        int seconds = Integer.parseInt(yes.getText().toString());
        // The count is only bounded from below here, but OK must appear after four seconds in all,
        // so a start above four would fail further on.
        assertTrue(seconds >= 3);
        assertFalse(yes.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(seconds - 1), yes.getText().toString());
        assertFalse(yes.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("OK", yes.getText().toString());
        assertTrue(yes.isEnabled());
        yes.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ThankyouActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // A second back press shows a fresh dialog, whose No button just closes it and leaves home
        // running.
        home.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.bt_no).performClick();
        assertFalse(again.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void modeThreeHidesProfileAndExitsAtOnce() {
        // Mode "3" hides the profile entry and makes the exit dialog's Yes button usable at once.
        // Yes then finishes home without opening the thank-you screen.
        PersonalSDKConfig.r = "3";
        FirstActivity home = home();
        assertEquals(View.GONE, home.profileButton.getVisibility());
        home.onBackPressed();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes);
        assertTrue(yes.isEnabled());
        yes.performClick();
        assertTrue(home.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void thankyouExitTextAndBackCloseTheApp() {
        ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        // Both the exit text and the back key finish the thank-you screen, so each is tried on a
        // fresh instance.
        thanks.findViewById(R.id.iv_exit).performClick();
        assertTrue(thanks.isFinishing());
        thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void mainMenuOpensGuideListAndCategoriesAndBackLeaves() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoanGuideActivity.class.getName(), click(menu, R.id.loan_guide));
        assertEquals(LoansActivity.class.getName(), click(menu, R.id.instant_loan));
        // The R.id.emi_cal entry leads to the category screen.
        assertEquals(Category_Activity.class.getName(), click(menu, R.id.emi_cal));
        menu.findViewById(R.id.iv_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
