/*
 * Shows a full-screen image ad as a dialog that holds back an Intent until the user leaves, with
 * optional pop-in and fade-out animations. The constructor builds both animation sets. onCreate
 * inflates the layout and fills the ad slot, and onStart plays the show set when animated is true.
 * An animated dismiss() only starts the hide set; FullScreenAnimationEndListener then calls
 * dismissNowAfterAnim, which closes through dismissSuper so the override is not entered again. The
 * back key closes at once and starts the held Intent, a tap on the image opens a link, and the
 * close image calls closeListener.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.NativeAdLayout;

import epay.instant.personalloan.R;

public class FullScreenAdDialog extends Dialog {

    /**
     * Screen to open on back press; may be null from the start and is set to null after its one
     * launch.
     */
    public Intent intent;
    public Activity activity;

    /**
     * May be null; when set, inflateAd dismisses it as soon as the ad view is built.
     */
    public ProgressDialog progressDialog;

    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;
    public View contentView;

    public OnCloseListener closeListener;
    public ImageView closeImage;
    public NativeAdLayout adContainer;

    /**
     * InterstitialManager2.showFullScreenDialog sets this to true, so onStart and dismiss() play
     * the show and hide sets.
     */
    public boolean animated;


    public FullScreenAdDialog(Activity activity, int themeResId, Intent intent, ProgressDialog progressDialog) {
        super(activity, themeResId);
        this.intent = intent;
        this.activity = activity;
        this.progressDialog = progressDialog;

        Context context = getContext();


        // Show timeline: the fade-in runs from 0 to 90 ms and the scales run back to back at
        // 0–135, 135–240 and 240–300 ms, so the set lasts 300 ms, each pivoting on the centre.
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(90);
        set.addAnimation(alpha);

        Animation scaleup1 = new ScaleAnimation(
                0.8f, 1.05f,
                0.8f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleup1.setDuration(90 + 45);
        set.addAnimation(scaleup1);

        Animation scaledown1 = new ScaleAnimation(
                1.05f, 0.95f,
                1.05f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaledown1.setDuration(70 + 35);
        scaledown1.setStartOffset(90 + 45);
        set.addAnimation(scaledown1);

        Animation scaleup2 = new ScaleAnimation(
                0.95f, 1f,
                0.95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleup2.setDuration(40 + 20);
        scaleup2.setStartOffset(160 + 80);
        set.addAnimation(scaleup2);

        showAnimation = set;

        Context hideContext = getContext();
        // Hide set: fades out and shrinks to 0.6 of full size together over 150 ms.
        AnimationSet hideSet = new AnimationSet(hideContext, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(100 + 50);
        hideSet.addAnimation(fadeOut);

        Animation scaleDown = new ScaleAnimation(
                1f, 0.6f,
                1f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(100 + 50);
        hideSet.addAnimation(scaleDown);

        hideAnimation = hideSet;


    }


    @Override
    public void onBackPressed() {
        // Closes without the hide animation, then starts the held screen once; a second back press
        // finds intent null and opens nothing.
        dismissSuper();
        if (intent != null) {
            activity.startActivity(intent);
            intent = null;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final View view = View.inflate(getContext(), R.layout.qureka_inter, null);
        setContentView(view);

        // Without this listener an animated dismiss() would fade the view out but never close the
        // dialog.
        hideAnimation.setAnimationListener(new FullScreenAnimationEndListener(this));


        // contentView is null until here; an animated dismiss() before this throws inside its try
        // and falls back to a plain close.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        closeImage = view.findViewById(R.id.ImgClose);
        // Must be found before inflateAd, which hides it; a null here would make that call throw
        // before the ad view is added.
        adContainer = view.findViewById(R.id.native_ad_container);


        ViewGroup NativeAdsInterstitalLayout = view.findViewById(R.id.NativeAdsInterstitalLayout);
        inflateAd(activity, NativeAdsInterstitalLayout);


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InterstitialManager2 sets this to a DismissListener, which closes the dialog and
                // opens the held screen; with no listener the tap does nothing.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        hideAnimation.setAnimationListener(new FullScreenAnimationEndListener(this));


    }


    /**
     * Closes at once with no animation and does not itself start intent; the link click listener
     * calls it.
     */
    public static void dismissNow(FullScreenAdDialog dialog) {
        dialog.dismissSuper();
    }

    /**
     * Calls Dialog.dismiss directly, bypassing the animated override below.
     */
    private void dismissSuper() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Example: with animated true the hide set starts and the dialog stays open for about 150
        // ms until the end listener posts the real close.
        if (animated) {
            try {
                contentView.startAnimation(hideAnimation);
                return;
            } catch (Exception e) {
                // ignore, dismiss plainly
            }
        }
        super.dismiss();
    }

    @Override
    public void onStart() {
        // Dialog.show runs onCreate before onStart, so contentView is set by the time the show set
        // starts.
        super.onStart();
        if (animated) {
            contentView.startAnimation(showAnimation);
        }
    }


    public interface OnCloseListener {
        void onClose();
    }


    /**
     * Same effect as dismissNow; FullScreenAnimationEndListener calls it after the hide set ends.
     */
    public static void dismissNowAfterAnim(final FullScreenAdDialog dlg) {
        dlg.dismissSuper();
    }


    private void inflateAd(Activity activity, ViewGroup adLayout) {
        View adView;
        try {
            // Inflated with no parent so it can be placed in adLayout once that slot is emptied
            // below.
            LayoutInflater inflater = (LayoutInflater)activity.getLayoutInflater();
            adView = inflater.inflate(R.layout.qureka_full_screen_ads, null);

            ImageView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            // Glide fills the image view from PersonalSDKConfig.p in the background, after the
            // view is attached.
            Glide.with(activity).load(PersonalSDKConfig.p).into(nativeAdMedia);
            adContainer.setVisibility(View.GONE);
            // This is where the wait dialog from InterstitialManager2 closes when the fallback
            // dialog is shown.
            if(progressDialog != null){
                progressDialog.dismiss();
            }

            nativeAdMedia.setOnClickListener(new FullScreenLinkClickListener(FullScreenAdDialog.this,activity));

            adLayout.setVisibility(View.VISIBLE);
            adLayout.removeAllViews();
            adLayout.addView(adView);

        } catch (Exception e){
            // A failure is only logged; the dialog stays up with whatever its own layout shows.
            e.printStackTrace();
        }
    }


}
