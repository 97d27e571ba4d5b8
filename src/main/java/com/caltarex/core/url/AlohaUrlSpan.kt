/*
 * URLSpan created with a null URL whose onClick always throws NullPointerException instead of
 * opening a link.
 */
package com.caltarex.core.url

import android.text.style.URLSpan
import android.view.View

class AlohaUrlSpan protected constructor() : URLSpan(null as String?) {
  override fun onClick(widget: View) = throw NullPointerException()
}
