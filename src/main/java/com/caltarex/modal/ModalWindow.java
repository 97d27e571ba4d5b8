/*
 * Describes a modal window backed by a WebView. A factory builds it from a URL and two
 * action-and-callback pairs, and destroy releases it.
 */
package com.caltarex.modal;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ModalWindow {
   void destroy();

   WebView getWebView();

   public interface ModalWindowFactory {
      ModalWindow create(Context context, String url, Function0 firstAction, Function1 firstCallback, Function0 secondAction, Function1 secondCallback);
   }
}
