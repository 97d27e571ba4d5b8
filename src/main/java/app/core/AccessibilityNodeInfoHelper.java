/*
 * Static helpers that forward to AccessibilityNodeInfo members, so callers reach each node
 * property through one call here. Each method passes its arguments straight to the node and
 * returns the node's answer. The one exception is the minimum time between content changes: the
 * node uses a java.time.Duration, while callers here use plain milliseconds.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

/**
 * Abstract and made up only of static members, so it is used without an instance.
 */
public abstract class AccessibilityNodeInfoHelper {
   /**
    * Returns the platform's shared scroll-in-direction action constant rather than building a new
    * action.
    */
   public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
   }

   public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      info.getBoundsInWindow(bounds);
   }

   public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
      return info.getContainerTitle();
   }

   public static long getMinDurationBetweenContentChangesMillis(AccessibilityNodeInfo info) {
      // toMillis drops any sub-millisecond part, so a 1.5 ms duration reads back as 1. Setting and
      // reading back match exactly only for whole milliseconds.
      return info.getMinDurationBetweenContentChanges().toMillis();
   }

   public static boolean hasRequestInitialAccessibilityFocus(AccessibilityNodeInfo info) {
      return info.hasRequestInitialAccessibilityFocus();
   }

   public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
      return info.isAccessibilityDataSensitive();
   }

   public static void setAccessibilityDataSensitive(AccessibilityNodeInfo info, boolean dataSensitive) {
      info.setAccessibilityDataSensitive(dataSensitive);
   }

   public static void setBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      info.setBoundsInWindow(bounds);
   }

   public static void setContainerTitle(AccessibilityNodeInfo info, CharSequence containerTitle) {
      info.setContainerTitle(containerTitle);
   }

   public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo info, long durationMillis) {
      info.setMinDurationBetweenContentChanges(Duration.ofMillis(durationMillis));
   }

   public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo info, View view, boolean enabled) {
      info.setQueryFromAppProcessEnabled(view, enabled);
   }

   public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo info, boolean requestFocus) {
      info.setRequestInitialAccessibilityFocus(requestFocus);
   }
}
