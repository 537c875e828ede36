/*
 * A full-screen dialog that shows the promo image from PersonalSDKConfig.p and carries the intent
 * to start when it closes. When animated is true it pops in on start; when closed, it shrinks and
 * fades out, and DismissAnimationListener then finishes the dismissal. The back key and dismissNow
 * close it at once, without the animation.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.NativeAdLayout;
import com.bumptech.glide.Glide;

import epay.instant.personalloan.R;

public class InterstitialDialog extends Dialog {
    
    /**
     * The close button casts it to InterstitialManager.DialogExitCallback, so any other
     * implementation throws ClassCastException on close.
     */
    public interface DialogCallback {
        void exit();
    }
    
    public Intent pendingIntent;
    public Activity activity;
    public ProgressDialog progressDialog;
    public View contentView;
    public ImageView closeButton;
    public NativeAdLayout adContainer;
    public DialogCallback callback;
    public AnimationSet showAnimation;
    public AnimationSet hideAnimation;
    /**
     * Read both in onStart and in dismiss, so set it before show() for the pop-in to play.
     */
    public boolean animated = false;
    
    public InterstitialDialog(Activity activity, int theme, Intent intent, ProgressDialog progressDialog) {
        super(activity, theme);
        this.pendingIntent = intent;
        this.activity = activity;
        this.progressDialog = progressDialog;
        
        // Create show animation
        AnimationSet showAnim = new AnimationSet(this.getContext(), (AttributeSet)null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(90L);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with pivots 0.5, so every scale centers on
        // the view. The stages are chained by start offsets: 0.8 to 1.05 over 0–135 ms, 1.05 to
        // 0.95 over 135–240 ms, then 0.95 to 1.0 over 240–300 ms, while the fade-in takes the
        // first 90 ms.
        ScaleAnimation scaleUp = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, 1, 0.5f, 1, 0.5f);
        scaleUp.setDuration(135L);
        ScaleAnimation scaleDown = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, 1, 0.5f, 1, 0.5f);
        scaleDown.setDuration(105L);
        scaleDown.setStartOffset(135L);
        ScaleAnimation scaleSettle = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleSettle.setDuration(60L);
        scaleSettle.setStartOffset(240L);
        showAnim.addAnimation(fadeIn);
        showAnim.addAnimation(scaleUp);
        showAnim.addAnimation(scaleDown);
        showAnim.addAnimation(scaleSettle);
        this.showAnimation = showAnim;
        
        // Create hide animation
        AnimationSet hideAnim = new AnimationSet(this.getContext(), (AttributeSet)null);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(150L);
        // The hide shrinks to 60% around the center while fading out, both over 150 ms, so they
        // end together.
        ScaleAnimation shrink = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, 1, 0.5f, 1, 0.5f);
        shrink.setDuration(150L);
        hideAnim.addAnimation(fadeOut);
        hideAnim.addAnimation(shrink);
        this.hideAnimation = hideAnim;
    }
    
    @Override
    public void onBackPressed() {
        // super.dismiss skips the hide animation. If an intent is pending, it is started and the
        // host activity is finished, so going back moves on instead of returning to the caller.
        super.dismiss();
        if (this.pendingIntent != null) {
            this.activity.startActivity(this.pendingIntent);
            this.activity.finish();
            this.pendingIntent = null;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar behind
        // the dialog.
        this.getWindow().setFlags(1024, 1024);
        View contentLayout = View.inflate(this.getContext(), R.layout.qureka_inter, (ViewGroup)null);
        this.setContentView(contentLayout);
        this.hideAnimation.setAnimationListener(new DismissAnimationListener(this));
        // The window's content frame is the view that both animations run on, so it must be set
        // before onStart or dismiss use it.
        this.contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        this.closeButton = (ImageView) contentLayout.findViewById(R.id.ImgClose);
        this.adContainer = (NativeAdLayout) contentLayout.findViewById(R.id.native_ad_container);
        
        Activity ctx = this.activity;
        View adsLayout = null;
        ImageView adImage = null;
        ViewGroup interContainer = (ViewGroup) contentLayout.findViewById(R.id.NativeAdsInterstitalLayout);
        // Any failure while building the promo view is only logged; the close button below is
        // still wired, so the user can still leave.
        try {
            adsLayout = activity.getLayoutInflater().inflate(R.layout.qureka_full_screen_ads, (ViewGroup)null);
            adImage = (ImageView) adsLayout.findViewById(R.id.native_ad_media);
            Glide.with(ctx).load(PersonalSDKConfig.p).into(adImage);
            // The native ad area is hidden because only the image promo is shown here.
            this.adContainer.setVisibility(View.GONE);
            // The caller's loading spinner is closed once the promo view starts loading.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            adImage.setOnClickListener(new ChromeLaunchClickListener(this, ctx));
            interContainer.setVisibility(View.VISIBLE);
            interContainer.removeAllViews();
            interContainer.addView(adsLayout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        this.closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on close until a callback is set. The dialog the callback holds
                // is the one dismissed, and its intent is cleared after use so it starts only
                // once.
                if (InterstitialDialog.this.callback != null) {
                    InterstitialManager.DialogExitCallback listener =
                            (InterstitialManager.DialogExitCallback) InterstitialDialog.this.callback;
                    listener.dialog.dismiss();
                    Intent intent = listener.intent;
                    if (intent != null) {
                        listener.activity.startActivity(intent);
                        listener.activity.finish();
                        listener.intent = null;
                    }
                }
            }
        });
        this.hideAnimation.setAnimationListener(new DismissAnimationListener(this));
    }
    
    protected void dismissNow() {
        super.dismiss();
    }
    
    protected void dismissAfterAnimation() {
        super.dismiss();
    }
    
    @Override
    public void dismiss() {
        if (this.animated) {
            try {
                this.contentView.startAnimation(this.hideAnimation);
                return;
            } catch (Exception ex) {
            }
        }
        super.dismiss();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // contentView is assigned in onCreate, which runs before onStart, so it is set by the time
        // this animation starts.
        if (this.animated) {
            this.contentView.startAnimation(this.showAnimation);
        }
    }
}
