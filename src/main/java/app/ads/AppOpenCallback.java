package app.ads;

import com.daisy.personalsdk.CommonClass.AppOpenManager;

/**
 * isShowingAd is static, so it is shared by every manager, not just this one.
 */
public class AppOpenCallback extends d.d.b.a.a.l {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }


    /**
     * A failure to show leaves the ad and the showing flag unchanged.
     */
    @Override
    public void b(d.d.b.a.a.a adError) {

    }


    @Override
    public void a() {
        // set the app open ad to null
        manager.appOpenAd = null;

        // set that is the app open is not showing
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }


    @Override
    public void c() {
        // this set that the ad is already showing
        AppOpenManager.isShowingAd = true;
    }
}
