/*
 * Shows a full-screen dialog holding one image ad, with optional pop-in and fade-out animations.
 * The constructor builds both animation sets. onCreate inflates the layout, finds the views and
 * fills the ad slot, and onStart plays the show set when animated is true. An animated dismiss()
 * only starts the hide set; AnimationEndListener then calls dismissNowAfterAnim, which reaches
 * Dialog.dismiss through dismissSuper so the override is not entered again. A tap on the image
 * opens a link through DialogLinkClickListener and closes the dialog at once, and the back key
 * closes it and finishes the host activity.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class AdDialog extends Dialog {

    /**
     * Host activity: inflateAd inflates the ad view and loads the image with it, and onBackPressed
     * finishes it.
     */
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
     * When true, onStart plays showAnimation and dismiss() plays hideAnimation before closing; it
     * stays false unless a caller sets it before show().
     */
    public boolean animated;


    public AdDialog(Activity activity, int themeResId, ProgressDialog progressDialog) {
        super(activity, themeResId);
        this.activity = activity;
        this.progressDialog = progressDialog;

        Context context = getContext();


        // Show timeline: the fade-in runs from 0 to 90 ms and the three scales run back to back at
        // 0–135, 135–240 and 240–300 ms, so the set lasts 300 ms; each scale pivots on the view's
        // centre.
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
        // Hide set: fades to transparent and shrinks to 0.6 of full size together over 150 ms,
        // pivoting on the centre.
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
        // Closes straight away, skipping the hide animation, then ends the host activity as well.
        dismissSuper();
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final View view = View.inflate(getContext(), R.layout.qureka_inter, null);
        setContentView(view);

        // Links the end of the hide animation to the real close; without a listener an animated
        // dismiss() would fade the view out but leave the dialog open.
        hideAnimation.setAnimationListener(new AnimationEndListener(this));


        // contentView is null until this line runs; an animated dismiss() before then throws
        // inside its try and falls back to a plain close.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        closeImage = view.findViewById(R.id.ImgClose);
        // adContainer must be found before inflateAd, which hides it; if it were null that call
        // would throw before adding the ad view, and its catch would leave the slot empty.
        adContainer = view.findViewById(R.id.native_ad_container);


        ViewGroup NativeAdsInterstitalLayout = view.findViewById(R.id.NativeAdsInterstitalLayout);
        inflateAd(activity, NativeAdsInterstitalLayout);


        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeListener is null unless a caller assigns it, and then a tap on the close
                // image does nothing.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });

        hideAnimation.setAnimationListener(new AnimationEndListener(this));


    }


    /**
     * Closes without the hide animation, for callers outside the class such as the link click
     * listener.
     */
    public static void dismissNow(AdDialog dialog) {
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
        // Example: with animated true the hide set starts and the method returns with the dialog
        // still open; about 150 ms later the end listener posts the real close.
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
        // Dialog.show runs onCreate before onStart, so contentView is already set when the show
        // set begins.
        super.onStart();
        if (animated) {
            contentView.startAnimation(showAnimation);
        }
    }


    public interface OnCloseListener {
        void onClose();
    }


    /**
     * Same effect as dismissNow; AnimationEndListener calls it once the hide set has finished.
     */
    public static void dismissNowAfterAnim(final AdDialog dlg) {
        dlg.dismissSuper();
    }


    private void inflateAd(Activity activity, ViewGroup adLayout) {
        View adView;
        try {
            // The ad view is inflated with no parent so it can be added to adLayout below, after
            // the old children are removed.
            LayoutInflater inflater = (LayoutInflater)activity.getLayoutInflater();
            adView = inflater.inflate(R.layout.qureka_full_screen_ads, null);

            ImageView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            // Glide fills the image view from PersonalSDKConfig.p in the background; the view is
            // attached before the image arrives.
            Glide.with(activity).load(PersonalSDKConfig.p).into(nativeAdMedia);
            adContainer.setVisibility(View.GONE);
            if(progressDialog != null){
                progressDialog.dismiss();
            }

            nativeAdMedia.setOnClickListener(new DialogLinkClickListener(AdDialog.this,activity));

            adLayout.setVisibility(View.VISIBLE);
            adLayout.removeAllViews();
            adLayout.addView(adView);

        } catch (Exception e){
            // A failure here is only logged, and the dialog stays up showing whatever its own
            // layout holds.
            e.printStackTrace();
        }
    }


}
