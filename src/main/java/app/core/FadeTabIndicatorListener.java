package app.core;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Interpolates the transparency of the tab indicator based on the position offset.
 *
 * The selected tab's indicator will fade out and the indicator of the newly selected tab will
 * fade in.
 */
public final class FadeTabIndicatorListener extends com.google.android.material.tabs.a {
  private static final float FADE_THRESHOLD = 0.5f;

  @Override
  public void b(TabLayout tabLayout, View start, View end, float positionOffset, Drawable indicatorDrawable) {
    RectF bounds = com.google.android.material.tabs.a.a(tabLayout, (positionOffset < FADE_THRESHOLD) ? start : end);
    float alpha =
        (positionOffset < FADE_THRESHOLD) ? AnimationMath.lerp(1f, 0f, 0f, FADE_THRESHOLD, positionOffset) : AnimationMath.lerp(0f, 1f, FADE_THRESHOLD, 1f, positionOffset);

    indicatorDrawable.setBounds((int) bounds.left, indicatorDrawable.getBounds().top, (int) bounds.right,
                          indicatorDrawable.getBounds().bottom);
    indicatorDrawable.setAlpha((int) (alpha * 255f));
  }
}
