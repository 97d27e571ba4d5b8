/*
 * Turns a selector element of an XML resource into a ColorStateList. inflate skips to the first
 * start tag and hands off to createFromXmlInner, which walks the direct item children. For each
 * item it builds a state spec from the boolean state attributes and resolves a color from a
 * literal value or from a nested list's default color. That color is alpha-scaled and, when a
 * valid lStar is given, replaced by a same-hue color found by bisecting chroma and tone. Colors
 * and specs grow in parallel arrays that are trimmed at the end.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates color state lists from XML, supporting per-item alpha and lStar attributes.
 */
public abstract class ColorStateListInflater {

  /**
   * One reusable TypedValue per thread, so resolving an item's color resource does not allocate;
   * the outer value is fully read before a nested inflate reuses it.
   */
  public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

/**
   * Create a ColorStateList from an XML document, using a specified Resources object and Theme.
   *
   */
  public static ColorStateList inflate(
      Resources r, XmlResourceParser parser, Resources.Theme theme)
      throws XmlPullParserException, IOException {
    // The attribute set is a live view of the parser, so at each item tag it reports that item's
    // attributes.
    final AttributeSet attrs = Xml.asAttributeSet(parser);
    int type;
    // Skips prolog, comments and whitespace; an empty document stops at END_DOCUMENT and is
    // rejected below.
    while ((type = parser.next()) != XmlPullParser.START_TAG
        && type != XmlPullParser.END_DOCUMENT) {
      // Empty loop
    }
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }
    return createFromXmlInner(r, parser, attrs, theme);
  }

/**
   * Create from inside an XML document. Called on a parser positioned at a tag in an XML document,
   * tries to create a ColorStateList from that tag.
   *
   */
  public static ColorStateList createFromXmlInner(
      Resources r, XmlResourceParser parser, AttributeSet attrs,
      Resources.Theme theme) throws XmlPullParserException, IOException {
    final String name = parser.getName();
    if (!name.equals("selector")) {
      throw new XmlPullParserException(parser.getPositionDescription()
          + ": invalid color state list tag " + name);
    }

    // Items must sit exactly one level below the selector; deeper elements are skipped.
    final int innerDepth = parser.getDepth() + 1;
    int type;
    int depth;

    int[][] stateSpecList = new int[20][];
    int[] colorList = new int[stateSpecList.length];
    int listSize = 0;

    // Ends at the document's end or at an end tag shallower than the items, which is the
    // selector's own closing tag; depth is assigned here before the body reads it.
    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
        && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
      if (type != XmlPullParser.START_TAG || depth > innerDepth
          || !parser.getName().equals("item")) {
        continue;
      }

      final TypedArray a;
      // Without a theme the attributes are read from resources alone, so theme references cannot
      // be resolved.
      if (theme == null) {
        a = r.obtainAttributes(attrs, R.styleable.ColorStateListItem);
      } else {
        a = theme.obtainStyledAttributes(attrs, R.styleable.ColorStateListItem, 0, 0);
      }

      // A color resource that is not a plain color value is inflated as a nested color state list.
      int baseColor;
      // -1 means the color attribute is not a resource reference, such as a literal hex color.
      final int colorResId = a.getResourceId(R.styleable.ColorStateListItem_android_color, -1);
      if (colorResId != -1) {
        TypedValue value = typedValueCache.get();
        if (value == null) {
          value = new TypedValue();
          typedValueCache.set(value);
        }
        r.getValue(colorResId, value, true);
        // A resolved type outside the color-int range is treated as an XML color list: it is
        // inflated recursively and its default color used, with a plain read as fallback if that
        // fails.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
          try {
            baseColor = inflate(r, r.getXml(colorResId), theme).getDefaultColor();
          } catch (Exception e) {
            baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
          }
        } else {
          baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
        }
      } else {
        baseColor = a.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
      }

      // Extract the alpha value as a float (0.0 to 1.0)
      float alphaMod = 1.0f;
      // The platform alpha attribute wins over the library one; with neither, 1.0 leaves alpha
      // unchanged.
      if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
        alphaMod = a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
      } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
        alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
      }
      float lStar;
      // The platform lStar is read only on API 31 and later; -1 marks lStar as absent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
          && a.hasValue(R.styleable.ColorStateListItem_android_lStar)) {
        lStar = a.getFloat(R.styleable.ColorStateListItem_android_lStar, -1f);
      } else {
        lStar = a.getFloat(R.styleable.ColorStateListItem_lStar, -1f);
      }

      a.recycle();

      // Parse all unrecognized attributes as state specifiers.
      int j = 0;
      final int numAttrs = attrs.getAttributeCount();
      int[] stateSpec = new int[numAttrs];
      for (int i = 0; i < numAttrs; i++) {
        // A true state stores its id, a false one its negated id, meaning the state must be off;
        // e.g. state_pressed=true, state_enabled=false gives {pressed, -enabled}, while color,
        // alpha and lStar are skipped.
        final int stateResId = attrs.getAttributeNameResource(i);
        if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
            && stateResId != R.attr.alpha && stateResId != R.attr.lStar
            && stateResId != android.R.attr.lStar) {
          // Unrecognized attribute, add to set.
          stateSpec[j++] =
              attrs.getAttributeBooleanValue(i, false) ? stateResId : -stateResId;
        }
      }
      // Keeps exactly j ids; an item with no states gets an empty spec, which matches any state.
      stateSpec = StateSet.trimStateSet(stateSpec, j);

      // Apply alpha modulation, and replace the tone when a valid lStar is given.
      boolean hasLStar = lStar >= 0 && lStar <= 100;
      if (alphaMod != 1.0f || hasLStar) {
        // Alpha of the original color, rounded and clamped; e.g. 255 with alphaMod 0.5 gives
        // (int)(127.5 + 0.5) = 128, applied at the end even if lStar replaces the color.
        int modulatedAlpha = RangeMath.clamp(
            (int) (Color.alpha(baseColor) * alphaMod + 0.5f), 0, 255);
        // The label lets a first-pass match leave both searches at once and still reach the alpha
        // step.
        toneSearch:
        {
          if (hasLStar) {
            CamColorModel hctColor = CamColorModel.fromColor(baseColor);
            ViewingSetup viewingSetup = ViewingSetup.DEFAULT;
            // Near-gray colors and an L* rounding to 0 or 100 skip the search and use the gray of
            // that L* directly.
            if (hctColor.chroma < 1.0 || Math.round(lStar) <= 0.0D ||
                Math.round(lStar) >= 100.0D) {
              baseColor = ColorMath.intFromLstar(lStar);
            } else {
              float hue = hctColor.hue < 0.0f ? 0.0f : Math.min(360, hctColor.hue);
              // The first pass tries the full chroma and keeps any match outright; later passes
              // bisect chroma between low and high until the interval is under 0.4.
              boolean successiveSmallerChromaIgnorable = true;
              float high = hctColor.chroma;
              CamColorModel answer = null;
              float low = 0.0f;
              float high2 = high;
              // Binary search over chroma for the highest chroma that still reaches the requested L*.
              while (Math.abs(low - high) >= 0.4f) {
                CamColorModel roundedToGamut = null;
                float bestDL = 1000.0f;
                float bestDC = 1000.0f;
                // Binary search over tone for a color whose L* is close to the requested one.
                float toneLow = 0.0f;
                float toneHigh = 100.0f;
                // Halving 100 until under 0.01 takes 14 steps, unless an exact match breaks out
                // early.
                while (Math.abs(toneLow - toneHigh) > 0.01f) {
                  float tone = toneLow + ((toneHigh - toneLow) / 2.0f);
                  // Find L* of tone for comparison with requested L*
                  int color2 = CamColorModel.fromJch(tone, high2, hue).toArgb(ViewingSetup.DEFAULT);
                  // Converts the candidate to luminance from the linearized channels and the
                  // matrix's second row, then to L*: linear below 0.008856, else 116 times the
                  // cube root minus 16, so Y = 1 gives 100.
                  float y = ColorMath.linearized(Color.red(color2));
                  float y2 = ColorMath.linearized(Color.green(color2));
                  float y3 = ColorMath.linearized(Color.blue(color2));
                  float[] dArr = ColorMath.SRGB_TO_XYZ[1];
                  float y4 = ((y3 * dArr[2]) + ((y2 * dArr[1]) + (y * dArr[0]))) / 100.0f;
                  float tone2 = y4 <= 0.008856452f ? y4 * 903.2963f
                      : ((float) Math.cbrt(y4) * 116.0f) - 16.0f;
                  float dL = Math.abs(lStar - tone2);
                  // Within 0.2 of the target, the candidate is re-expressed at the requested hue
                  // and kept only if the scaled distance between the two is at most 1.
                  if (dL < 0.2f) {
                    CamColorModel hctCandidate = CamColorModel.fromColor(color2);
                    CamColorModel roundedToGamut2 =
                        CamColorModel.fromJch(hctCandidate.lightness, hctCandidate.chroma, hue);
                    float dR =
                        hctCandidate.jStar - roundedToGamut2.jStar;
                    float dC = hctCandidate.aStar - roundedToGamut2.aStar;
                    float dH = hctCandidate.bStar - roundedToGamut2.bStar;
                    float dE = (float) (Math.pow(
                        Math.sqrt((dH * dH) + ((dC * dC) + (dR * dR))), 0.63) * 1.41);
                    if (dE <= 1.0f) {
                      bestDC = dE;
                      roundedToGamut = hctCandidate;
                      bestDL = dL;
                    }
                  }
                  if (bestDL == 0.0f) {
                    if (bestDC == 0.0f) {
                      break;
                    }
                  }
                  // A result darker than requested raises the lower tone bound, otherwise the
                  // upper bound drops.
                  if (tone2 < lStar) {
                    toneLow = tone;
                  } else {
                    toneHigh = tone;
                  }
                }
                if (successiveSmallerChromaIgnorable) {
                  if (roundedToGamut != null) {
                    baseColor = roundedToGamut.toArgb(viewingSetup);
                    break toneSearch;
                  }
                  // No match at full chroma: the next pass tries the midpoint between 0 and that
                  // chroma.
                  high2 = low + ((high - low) / 2.0f);
                  successiveSmallerChromaIgnorable = false;
                } else {
                  // A miss lowers the chroma ceiling and a match is recorded and raises the floor,
                  // so the search settles on the highest matching chroma it tested.
                  if (roundedToGamut == null) {
                    high = high2;
                  } else {
                    answer = roundedToGamut;
                    low = high2;
                  }
                  high2 = low + ((high - low) / 2.0f);
                }
              }
              // If no tested chroma matched, falls back to the gray of that L*.
              if (answer == null) {
                baseColor = ColorMath.intFromLstar(lStar);
              } else {
                baseColor = answer.toArgb(viewingSetup);
              }
            }
          }
        }
        // Keeps the RGB bits and replaces the alpha byte with the modulated alpha.
        baseColor = (baseColor & 0xffffff) | (modulatedAlpha << 24);
      }

      // Grows when full: to 8 slots if at most 4 items, else doubled, e.g. the 21st item grows 20
      // slots to 40; the spec array follows the same rule.
      if (listSize + 1 > colorList.length) {
        int[] newColorList = new int[listSize <= 4 ? 8 : listSize * 2];
        System.arraycopy(colorList, 0, newColorList, 0, listSize);
        colorList = newColorList;
      }
      colorList[listSize] = baseColor;

      if (listSize + 1 > stateSpecList.length) {
        int[][] newStateSpecList = new int[listSize <= 4 ? 8 : listSize * 2][];
        System.arraycopy(stateSpecList, 0, newStateSpecList, 0, listSize);
        stateSpecList = newStateSpecList;
      }
      stateSpecList[listSize] = stateSpec;
      listSize++;
    }

    // Copies to exact length; a selector without items gives an empty list.
    int[] colors = new int[listSize];
    int[][] stateSpecs = new int[listSize][];
    System.arraycopy(colorList, 0, colors, 0, listSize);
    System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);

    return new ColorStateList(stateSpecs, colors);
  }
}
