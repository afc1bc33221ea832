package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/** Builds the widget's reveal cache when the animation starts and destroys it when it ends. */
public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Widget whose reveal cache follows the animation's lifetime.
   */
  public final CircularRevealWidget listener;

  public CircularRevealAnimatorListener(CircularRevealWidget listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    listener.buildCircularRevealCache();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    listener.destroyCircularRevealCache();
  }
}
