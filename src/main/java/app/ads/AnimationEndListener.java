/*
 * Finishes an animated AdDialog close by shutting the dialog for real once its hide animation
 * ends.
 */
package app.ads;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

    public final AdDialog host;

    public AnimationEndListener(AdDialog host) {
        this.host = host;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting to the view's queue runs the close after this callback returns, not inside it.
        host.contentView.post(new Runnable() {
            @Override
            public void run() {
                AdDialog.dismissNowAfterAnim(host);
            }
        });
    }
}
