/*
 * Manages the caption and indicator row under a TextInputLayout. Indicators go into a horizontal
 * row that is built on first use. Captions (indexes 0 and 1) share a frame inside that row, other
 * indicators sit beside it, and the row hides when its count reaches zero. The error and helper
 * captions switch through setCaptionState, either at once or with fade and slide animators.
 * captionState records which caption currently shows, and errorState holds the one to show. After
 * each switch, the layout's edit text background, label and box state are refreshed.
 */
package textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.Interpolators;
import util.AnimatorHelper;

import com.MpFish.ObreVia.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutAccess;

import java.util.ArrayList;
import java.util.List;

import resources.ContextHelper;
import viewcompat.Views;

public final class IndicatorController {

  public final Context context;
  public final TextInputLayout textInputLayout;

  /**
   * Null until the first addIndicator call builds it, and many methods do nothing while it is
   * null.
   */
  public LinearLayout indicatorArea;
  /**
   * Number of indicators added and not yet removed; the row is hidden when it drops to zero.
   */
  public int indicatorCount;
  /**
   * Frame inside the row that holds the captions on top of each other.
   */
  public FrameLayout captionArea;
  /**
   * The caption animation in progress, or null. The end listener clears it.
   */
  public Animator captionAnimator;

  /**
   * Distance in pixels that an arriving caption slides down from.
   */
  public final float captionTranslationY;

  // Caption states: 0 none, 1 error, 2 helper text.
  public int captionState;
  /**
   * Caption to show, using the same codes as captionState. setCaptionState moves captionState
   * toward it.
   */
  public int errorState;

  public boolean errorEnabled;
  public TextView errorView;
  public CharSequence errorText;
  public CharSequence errorContentDescription;
  public int errorTextAppearance;
  public ColorStateList errorTextColor;

  public boolean helperTextEnabled;
  public TextView helperView;
  public CharSequence helperText;

  public int helperTextColorValue;
  public ColorStateList helperTextColorList;
  public Typeface typeface;

  public IndicatorController(TextInputLayout textInputLayout) {
    this.context = textInputLayout.getContext();
    this.textInputLayout = textInputLayout;
    // Read once, so later resource changes are not picked up.
    this.captionTranslationY =
        context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
  }

  /**
   * Clears the error text and stops any running caption animation. If the error caption is
   * showing, the target becomes the helper caption when it is enabled and non-empty, otherwise
   * none. If another caption is showing, the target is left unchanged. The move animates only if
   * shouldAnimateCaption allows it for the error view with null text.
   */
  public void hideError() {
    errorText = null;
    // Cancelling an AnimatorSet also fires onAnimationEnd, which commits the old target into
    // captionState before that field is read below.
    cancelCaptionAnimator();
    if (captionState == 1) {
      // Fall back to the helper text when it is enabled and set.
      if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
        errorState = 2;
      } else {
        errorState = 0;
      }
    }
    setCaptionState(
        captionState,
        errorState, shouldAnimateCaption(errorView, null));
  }

  public int getErrorViewTextColor() {
    // Returns -1 when there is no error view.
    return errorView != null ? errorView.getCurrentTextColor() : -1;
  }

  public boolean isErrorShowing() {
    // True only when the target is the error caption, its view exists and the error text is
    // non-empty.
    return errorState == 1 && errorView != null && !TextUtils.isEmpty(errorText);
  }

  public final boolean shouldAnimateCaption(TextView captionView, CharSequence text) {
    // Animates only when the layout is laid out and enabled and something will change. That means
    // the target differs from the current state, there is no view, or the view's text differs from
    // text.
    return Views.State.isLaidOut(textInputLayout)
        && textInputLayout.isEnabled()
        && (errorState != captionState
          || captionView == null
          || !TextUtils.equals(captionView.getText(), text));
  }

  public final void addCaptionAnimators(
      List<Animator> animatorArrayList,
      boolean captionEnabled,
      TextView captionTextView,
      int captionType,
      int captionStateFrom,
      int captionStateTo) {
    // Adds nothing for a caption that is disabled or has no view, or that is neither leaving nor
    // arriving. Any other caption is left as it is.
    if (captionTextView != null && captionEnabled) {
      if (captionType == captionStateTo || captionType == captionStateFrom) {
        // Fade the caption in or out; a caption that appears also slides down.
        boolean shown = captionStateTo == captionType;
        ObjectAnimator captionOpacityAnimator =
            ObjectAnimator.ofFloat(captionTextView, View.ALPHA, shown ? 1.0f : 0.0f);
        captionOpacityAnimator.setDuration(167);
        captionOpacityAnimator.setInterpolator(Interpolators.FADE);
        animatorArrayList.add(captionOpacityAnimator);

        if (captionStateTo == captionType) {
          // Only the arriving caption also slides, from -captionTranslationY to 0 over 217 ms.
          ObjectAnimator captionTranslationYAnimator =
              ObjectAnimator.ofFloat(captionTextView, View.TRANSLATION_Y, -captionTranslationY, 0f);
          captionTranslationYAnimator.setDuration(217);
          captionTranslationYAnimator.setInterpolator(Interpolators.SLIDE);
          animatorArrayList.add(captionTranslationYAnimator);
        }
      }
    }
  }

  /**
   * Moves from captionState to type. When they are equal it returns at once and skips the layout
   * refresh. The parameter captionState hides the field of the same name, so writes to the field
   * go through this or IndicatorController.this. In both paths, a caption leaving from the error
   * state has its text cleared.
   */
  public final void setCaptionState(final int captionState, final int type, final boolean animate) {
    if (captionState == type) {
      return;
    }

    if (animate) {
      final AnimatorSet captionAnimator = new AnimatorSet();
      // Stored so cancelCaptionAnimator can stop it.
      this.captionAnimator = captionAnimator;
      final ArrayList<Animator> animatorArrayList = new ArrayList<>();
      addCaptionAnimators(
          animatorArrayList,
          helperTextEnabled,
          helperView,
          2,
          captionState,
          type);
      addCaptionAnimators(
          animatorArrayList, errorEnabled, errorView, 1, captionState, type);
      // playTogether starts every collected animator at once, so the order in which they were
      // added does not change timing.
      AnimatorHelper.playTogether(captionAnimator, animatorArrayList);
      // Views are resolved before starting, so the listener acts on the views the switch began
      // with.
      final TextView viewFrom = getCaptionView(captionState);
      final TextView viewTo = getCaptionView(type);
      captionAnimator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              // captionState changes only when the animation ends or is cancelled, so until then
              // it still holds the old state.
              IndicatorController.this.captionState = type;
              IndicatorController.this.captionAnimator = null;
              if (viewFrom != null) {
                // View.INVISIBLE keeps the old caption's space in the frame.
                viewFrom.setVisibility(View.INVISIBLE);
                // Error text is cleared only after the fade-out, so the text stays visible while
                // it fades.
                if (captionState == 1) {
                  final TextView errorViewFinal = IndicatorController.this.errorView;
                  if (errorViewFinal != null) {
                    errorViewFinal.setText(null);
                  }
                }
              }
              if (viewTo != null) {
                // Resets to the end values, so a cancelled animation still leaves the new caption
                // in place and fully opaque.
                viewTo.setTranslationY(0f);
                viewTo.setAlpha(1f);
              }
            }

            @Override
            public void onAnimationStart(Animator animation) {
              if (viewTo != null) {
                // Made visible at the start so its fade-in can be seen.
                viewTo.setVisibility(View.VISIBLE);
              }
            }
          });
      captionAnimator.start();
    } else {
      // Code 0 has no view to show.
      if (type != 0) {
        final TextView captionToShowView = getCaptionView(type);
        if (captionToShowView != null) {
          captionToShowView.setVisibility(View.VISIBLE);
          captionToShowView.setAlpha(1);
        }
      }
      if (captionState != 0) {
        final TextView captionToHideView = getCaptionView(captionState);
        if (captionToHideView != null) {
          captionToHideView.setVisibility(View.INVISIBLE);
          if (captionState == 1) {
            // Only error text is cleared, and helper text is kept.
            captionToHideView.setText(null);
          }
        }
      }
      this.captionState = type;
    }

    // Runs in both paths. In the animated path it runs right after start, while captionState still
    // holds the old state.
    TextInputLayoutAccess.updateEditTextBackground(textInputLayout);
    TextInputLayoutAccess.updateLabelState(textInputLayout, animate);
    TextInputLayoutAccess.updateTextInputBoxState(textInputLayout);
  }

  public void cancelCaptionAnimator() {
    if (captionAnimator != null) {
      // The field is not cleared here, because the end listener does that.
      captionAnimator.cancel();
    }
  }

  public final TextView getCaptionView(int type) {
    // Maps 1 to the error view and 2 to the helper view. Any other code, including 0, gives null.
    switch (type) {
      case 1:
        return errorView;
      case 2:
        return helperView;
      default:
        return null;
    }
  }

  /**
   * Aligns the indicator row's padding with the edit text. At large font scale, the large-font
   * dimens replace the edit text's start and end padding and the default top padding. It does
   * nothing until both the row and the edit text exist, and bottom padding is always 0.
   */
  public void adjustPaddingIfNeeded() {
    if (indicatorArea != null && textInputLayout.getEditText() != null) {
      final EditText editText = textInputLayout.getEditText();

      final boolean largeFontScale = ContextHelper.isLargeFontScale(context);

      int paddingStart =
          getPaddingDimension(largeFontScale,
              R.dimen.material_helper_text_font_1_3_padding_horizontal,
              Views.Padding.getStart(editText));
      int paddingTop =
          getPaddingDimension(largeFontScale,
              R.dimen.material_helper_text_font_1_3_padding_top,
              context
                  .getResources()
                  .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top));
      int paddingEnd =
          getPaddingDimension(largeFontScale,
              R.dimen.material_helper_text_font_1_3_padding_horizontal,
              Views.Padding.getEnd(editText));

      Views.Padding.setRelative(indicatorArea, paddingStart, paddingTop, paddingEnd, 0);
    }
  }

  public final int getPaddingDimension(
      boolean largeFontScale,
      int largeFontDimension,
      int originalPadding) {
    // Gives the large-font dimension in pixels when largeFontScale is set, otherwise the padding
    // passed in.
    return largeFontScale
        ? context.getResources().getDimensionPixelSize(largeFontDimension)
        : originalPadding;
  }

  public void removeIndicator(TextView indicatorViewToRemove, int index) {
    // Does nothing and leaves the count unchanged when the row was never built.
    if (indicatorArea == null) {
      return;
    }
    // Indexes 0 and 1 come out of the caption frame when it exists, and other indexes come out of
    // the row.
    if (index == 0 || index == 1) {
      if (captionArea != null) {
        captionArea.removeView(indicatorViewToRemove);
      } else {
        indicatorArea.removeView(indicatorViewToRemove);
      }
    } else {
      indicatorArea.removeView(indicatorViewToRemove);
    }
    // Counted down on every call past the null check. At zero only the row goes GONE, and the
    // caption frame keeps its visibility.
    --indicatorCount;
    ViewGroup group = indicatorArea;
    if (indicatorCount == 0) {
      group.setVisibility(View.GONE);
    }
  }

  public void addIndicator(TextView indicatorView, int index) {
    // The first call builds the row at full width inside the layout. It then adds the caption
    // frame inside the row and pads the row if the edit text is already attached.
    if (indicatorArea == null && captionArea == null) {
      indicatorArea = new LinearLayout(context);
      indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
      textInputLayout.addView(
          indicatorArea,
          LinearLayout.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      captionArea = new FrameLayout(context);
      // Zero width with weight 1 lets the caption frame take whatever width the other indicators
      // leave, for example all of it when there are none.
      final LinearLayout.LayoutParams captionAreaLayoutParams =
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
      indicatorArea.addView(captionArea, captionAreaLayoutParams);
      if (textInputLayout.getEditText() != null) {
        adjustPaddingIfNeeded();
      }
    }
    // Captions (indexes 0 and 1) share the caption area; other indicators sit beside it.
    if (index != 0 && index != 1) {
      final LinearLayout.LayoutParams indicatorLayoutParams =
          new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      indicatorArea.addView(indicatorView, indicatorLayoutParams);
    } else {
      // The caption frame is made visible each time a caption is added.
      captionArea.setVisibility(View.VISIBLE);
      captionArea.addView(indicatorView);
    }
    // Every call shows the row and counts one more indicator, pairing with the decrement in
    // removeIndicator.
    indicatorArea.setVisibility(View.VISIBLE);
    indicatorCount++;
  }
}
