/*
 * Shows a code string in a rounded, tinted, centred box, grouping it into blocks of four
 * characters separated by spaces and wrapping after four blocks. setText formats the string,
 * records the result in TextCache keyed by the text view's hash code, then fades the view.
 * Unchanged text only fades back in, while changed text fades out before TextUpdater receives the
 * new value. Strings whose length is not a multiple of four are shown unformatted.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltarex.component.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

import app.core.AttachStateListener;
import app.core.CollectionIndexUtils;
import app.core.CollectionUtils;
import app.core.DimensionUtils;
import app.core.SegmentedPrivateCodeCompanion;
import app.core.SegmentedPrivateCodeBinding;
import app.core.StringUtils;
import app.core.TextCache;
import app.core.TextUpdater;
import app.core.ThemeStateBase;
import app.core.ViewActions;
import app.core.ViewActionCallback;
import app.core.ViewUtils;

public final class SegmentedPrivateCodeView extends LinearLayout {

  public static final SegmentedPrivateCodeCompanion Companion = new SegmentedPrivateCodeCompanion();

  /**
   * Number of characters in each group.
   */
  private static final int CHUNK_SIZE = 4;
  /**
   * Number of groups on one line before a line break is inserted.
   */
  private static final int MAX_CHUNKS_IN_LINE = 4;

  private final SegmentedPrivateCodeBinding binding;

  /**
   * Holds the raw string from the last setText call, before spaces or line breaks are added.
   */
  private String code = "";

  public SegmentedPrivateCodeView(@NonNull Context context) {
    this(context, null, 0);
  }

  public SegmentedPrivateCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SegmentedPrivateCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.view_segmented_private_code, this);

    int codeTextViewId = R.id.codeTextView;
    MaterialTextView codeTextView = (MaterialTextView) ViewUtils.findChildViewById(codeTextViewId, this);
    if (codeTextView == null) {
      String resourceName = getResources().getResourceName(codeTextViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    binding = new SegmentedPrivateCodeBinding(codeTextView);

    DimensionUtils.initialize(this);

    setOrientation(HORIZONTAL);
    // Keeps the layout left-to-right even under a right-to-left locale.
    setLayoutDirection(LAYOUT_DIRECTION_LTR);
    setGravity(Gravity.CENTER);
    setPadding(DimensionUtils.dp(24), DimensionUtils.dp(16), DimensionUtils.dp(24), DimensionUtils.dp(16));
    setBackgroundResource(R.drawable.shape_rounded_rectangle_l);
    setBackgroundTintList(ThemeStateBase.getThemeColorStateList(getContext(), R.attr.fillColorSenary));

    ViewActions.registerAction(this, "PrivateCodeView", new ViewActionCallback(2, context, this));

  }

  public void setText(@NonNull String text) {
    code = text;
    MaterialTextView codeTextView = binding.codeTextView;

    // Only lengths divisible by CHUNK_SIZE are grouped, and an empty string passes this test too
    // and produces no chunks.
    if (text.length() % CHUNK_SIZE == 0) {
      // Split the code into chunks of CHUNK_SIZE characters
      int length = text.length();
      int fullChunks = length / CHUNK_SIZE;
      int partialChunks = length % CHUNK_SIZE == 0 ? 0 : 1;
      final ArrayList<String> segmentedCode = new ArrayList<>(fullChunks + partialChunks);
      int chunkEnd;
      for (int chunkStart = 0; chunkStart >= 0 && chunkStart < length; chunkStart = chunkEnd) {
        chunkEnd = chunkStart + CHUNK_SIZE;
        // chunkEnd is clamped to length, but with a length that is a multiple of four every chunk
        // is a full four characters: "ABCDEFGHIJKL" gives ABCD, EFGH and IJKL.
        CharSequence chunk = text.subSequence(chunkStart, chunkEnd >= 0 && chunkEnd <= length ? chunkEnd : length);
        segmentedCode.add(chunk.toString());
      }

      if (segmentedCode.size() <= MAX_CHUNKS_IN_LINE) {
        // Up to four chunks fit on one line and are joined with a single space, so the
        // twelve-character example above stays on one line.
        text = CollectionUtils.joinToString(segmentedCode, " ", null, null, null, 62);
      } else {
        // Break the line after every MAX_CHUNKS_IN_LINE chunks
        StringBuilder result = new StringBuilder();
        int index = 0;
        for (Object element : segmentedCode) {

          int index2 = index + 1;
          // index can only turn negative through int overflow, and this branch passes that case to
          // throwIndexOverflow.
          if (index < 0) {
            CollectionIndexUtils.throwIndexOverflow();
            throw null;
          }

          String string = (String)element;
          // For 20 characters, chunks 0 to 3 fill the first line and a newline comes before chunk
          // 4, giving "AAAA BBBB CCCC DDDD \nEEEE". The space is added after every chunk except
          // the last, so each full line ends with one.
          if (index % MAX_CHUNKS_IN_LINE == 0 && index != 0) {
            result.append("\n");
          }
          result.append(string);

          if (index != segmentedCode.size() - 1) {
            result.append(" ");
          }
          index = index2;
        }
        text = result.toString();
      }
    }

    AttachStateListener attachStateListener = TextCache.attachStateListener;
    // Removing before adding keeps the shared listener registered once, however many times setText
    // runs.
    codeTextView.removeOnAttachStateChangeListener(attachStateListener);
    codeTextView.addOnAttachStateChangeListener(attachStateListener);
    TextCache.textsByViewHash.put(codeTextView.hashCode(), text);
    // Text that is unchanged and fully opaque needs no work. Text that is unchanged but faded or
    // mid-fade is made visible and faded back in over 150 ms.
    if (Objects.equals(codeTextView.getText(), text)) {
      if (codeTextView.getAlpha() == 1.0F) {
        return;
      }
      codeTextView.setVisibility(VISIBLE);
      codeTextView.animate().alpha(1.0F).setDuration(300L / 2).start();
      return;
    }
    // Fade the current text out, then show the new one
    CharSequence currentText = codeTextView.getText();
    // When the current text is blank, the fade-out is skipped and TextUpdater is reached without
    // the 150 ms delay.
    long fadeOutDuration = StringUtils.isBlank(currentText) ? 0L : 300L / 2;
    codeTextView.animate().alpha(0.0F).setDuration(fadeOutDuration).withEndAction(new TextUpdater(0, codeTextView, text)).start();
  }
}
