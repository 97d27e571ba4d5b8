/*
 * Builds a selectable chip from a card that holds an emoji and a title, and shows its checked
 * state with a crossfading border and a change of card tint. The constructor resolves the three
 * views into one binding, failing with a NullPointerException that names the first missing one. It
 * also registers a click action on the card and takes the initial emoji and title from XML
 * attributes. setChecked updates the visuals, the public checked field and then the registered
 * listener, while setState replaces the displayed emoji and title.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caltarex.component.R;
import com.google.android.material.card.MaterialCardView;

import app.core.ActionFunction;
import app.core.ChipClickAction;
import app.core.CrossfadeDrawable;
import app.core.DimensionUtils;
import app.core.SelectableChipBinding;
import app.core.StringUtils;
import app.core.TextBinder;
import app.core.TextValue;
import app.core.ThemeStateBase;
import app.core.ViewActions;
import app.core.ViewUtils;

public final class SelectableChip extends FrameLayout {

  private final SelectableChipBinding binding;

  private ActionFunction checkedChangeListener;

  /**
   * setChecked keeps this in step with the visuals, but assigning it directly changes neither the
   * border, the tint nor the listener.
   */
  public boolean checked;

  public SelectableChip(@NonNull Context context) {
    this(context, null, 0);
  }

  public SelectableChip(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectableChip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_selectable_chip, this);

    int missingViewId = R.id.cardView;
    MaterialCardView cardView = (MaterialCardView) ViewUtils.findChildViewById(missingViewId, this);
    if (cardView != null) {
      missingViewId = R.id.chipEmoji;
      AppCompatTextView chipEmojiView = (AppCompatTextView) ViewUtils.findChildViewById(missingViewId, this);
      if (chipEmojiView != null) {
        missingViewId = R.id.chipTitle;
        AppCompatTextView chipTitleView = (AppCompatTextView) ViewUtils.findChildViewById(missingViewId, this);
        if (chipTitleView != null) {
          binding = new SelectableChipBinding(
            cardView,
            chipEmojiView,
            chipTitleView
          );

          DimensionUtils.initialize(this);

          int margin = DimensionUtils.dp(4);
          setPadding(margin, margin, margin, margin);
          // This tint targets the foreground drawable, which setChecked replaces with the
          // crossfading border.
          setForegroundTintList(ThemeStateBase.getThemeColorStateList(context, R.attr.fillColorBrandPrimary));

          ViewActions.registerAction(binding.cardView, "SelectableChip", new ChipClickAction(SelectableChip.this, 14));

          if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableChip);
            String emoji = typedArray.getString(R.styleable.SelectableChip_selectableChipEmoji);
            String title = typedArray.getString(R.styleable.SelectableChip_selectableChipTitle);

            typedArray.recycle();

            // Null or blank attribute values are skipped, so the text from the inflated layout
            // stays in place.
            if (emoji != null && !StringUtils.isBlank(emoji)) {
              binding.chipEmojiView.setText(emoji);
            }

            if (title != null && !StringUtils.isBlank(title)) {
              binding.chipTitleView.setText(title);
            }
          }
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public void setChecked(boolean checked) {

    // Crossfades from whatever foreground is current to the border when checked, or to nothing
    // when unchecked, so each call starts from the drawable left by the previous one.
    CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable(
      getForeground(),
      checked ? getContext().getDrawable(R.drawable.stroke_rounded_rectangle_border_m_w2) : null
    );

    crossfadeDrawable.start();
    setForeground(crossfadeDrawable);

    binding.cardView.setBackgroundTintList(checked 
      ? ThemeStateBase.getThemeColorStateList(getContext(), R.attr.fillColorBrandQuaternary)
      : ThemeStateBase.getThemeColorStateList(getContext(), R.attr.fillColorSenary)
    );

    // The field is set before the listener runs, so a listener that reads checked sees the new
    // value. The listener fires on every call, even when the state did not change.
    this.checked = checked;
    ActionFunction listener = checkedChangeListener;
    if (listener != null) {
      listener.invoke(checked);
    }
  }

  public void setCheckedChangeListener(ActionFunction listener) {
    checkedChangeListener = listener;
  }

  public void setState(@NonNull String emoji, @NonNull TextValue title) {
    binding.chipEmojiView.setText(emoji);
    // Unlike the emoji, which is a plain String, the title is a TextValue and is applied through
    // TextBinder.
    TextBinder.bindText(binding.chipTitleView, title);
  }
}
