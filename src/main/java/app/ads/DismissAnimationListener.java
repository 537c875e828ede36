/*
 * Ends the dialog's hide animation by really closing the dialog: InterstitialDialog.dismiss() only
 * starts the animation, and this listener finishes the job.
 */
package app.ads;

import android.view.animation.Animation;

public class DismissAnimationListener implements Animation.AnimationListener {
    public final InterstitialDialog dialog;
    
    public DismissAnimationListener(InterstitialDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {}
    
    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the real dismissal until after the animation callback returns, rather
        // than tearing down the window while the animation is still reporting its end.
        this.dialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismissAfterAnimation();
            }
        });
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
