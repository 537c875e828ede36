package epay.instant.personalloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the main looper while Volley and Glide work, and open the screens the app starts. */
public final class Screens {

    private Screens() {
    }

    /** Puts PersonalSDKConfig's ad config back to its starting values (statics outlive a test). */
    public static void resetConfig() {
        PersonalSDKConfig.a = PersonalSDKConfig.b = PersonalSDKConfig.c = PersonalSDKConfig.d = "";
        PersonalSDKConfig.e = PersonalSDKConfig.f = PersonalSDKConfig.g = PersonalSDKConfig.h = "";
        PersonalSDKConfig.i = PersonalSDKConfig.j = PersonalSDKConfig.k = PersonalSDKConfig.l = "";
        PersonalSDKConfig.m = PersonalSDKConfig.n = PersonalSDKConfig.o = PersonalSDKConfig.p = "";
        PersonalSDKConfig.q = PersonalSDKConfig.s = "";
        PersonalSDKConfig.r = "0";
        PersonalSDKConfig.t = 0;
    }

    /** Idles the main looper until the condition holds (at most ten seconds); fails otherwise. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting on the main looper");
    }

    /** The next activity intent the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent awaitStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** Opens the screen that an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
