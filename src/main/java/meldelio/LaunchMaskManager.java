/*
 * Lays a full-size view showing a launcher mask image over an activity's content and later fades
 * it out and detaches it. One shared instance holds the current mask, so addMask must run before
 * removeMask, and a second addMask replaces the reference so only the latest mask can be removed.
 */
package meldelio;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class LaunchMaskManager {
  private static LaunchMaskManager INSTANCE = new LaunchMaskManager();
  private View maskView;

  public static LaunchMaskManager getInstance() {
    return INSTANCE;
  }

  /**
   * Layout depends on the parent: a FrameLayout gets a centred match-parent mask, a RelativeLayout
   * gets a full-width, wrap-content mask aligned to the bottom, and any other ViewGroup receives
   * the view with the params set in createMaskView.
   */
  public void addMask(Activity context, ViewGroup contentView) {

    maskView = createMaskView(context);

    ViewGroup parentView = contentView;
    if (parentView instanceof FrameLayout) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                     ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
      parentView.addView(maskView, params);
    } else if (parentView instanceof RelativeLayout) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                           ViewGroup.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      parentView.addView(maskView, params);
    } else {
      parentView.addView(maskView);
    }
  }

  private View createMaskView(Activity context) {
    RelativeLayout relativeLayout = new RelativeLayout(context);
    // These params apply only in addMask's plain addView branch; the other branches pass their
    // own.
    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    relativeLayout.setBackgroundResource(R.mipmap.app_launcher_mask);

    return relativeLayout;
  }

  /**
   * Does nothing if no mask was added or it is already detached; otherwise fades alpha to 0 over
   * 500 ms and detaches the view when the fade ends.
   */
  public void removeMask() {
    if (maskView != null && maskView.getParent() != null) {
      maskView.animate()
          .alpha(0)
          .setDuration(500)
          .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
              // The parent is checked again because the view may have been detached during the
              // fade; a cancelled animation leaves the faded view attached.
              if (maskView != null && maskView.getParent() != null) {
                ((ViewGroup)maskView.getParent()).removeView(maskView);
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
          })
          .start();


    }
  }

}
