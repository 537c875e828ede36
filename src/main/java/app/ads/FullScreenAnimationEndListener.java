/*
 * Finishes an animated FullScreenAdDialog close by shutting the dialog for real once its hide
 * animation ends.
 */
package app.ads;

import android.view.animation.Animation;

public class FullScreenAnimationEndListener implements Animation.AnimationListener {

    public final FullScreenAdDialog host;

    public FullScreenAnimationEndListener(FullScreenAdDialog host) {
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
        // Posting to the view's queue runs the close after this callback has returned, not during
        // it.
        host.contentView.post(new Runnable() {
            @Override
            public void run() {
                FullScreenAdDialog.dismissNowAfterAnim(host);
            }
        });
    }
}
