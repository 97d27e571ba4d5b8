package com.caltarex.modal;

import android.content.Context;

import unnamed.Function0;
import unnamed.WebPageModal;
import unnamed.s70;

public interface ModalWindow {
   void destroy();

   public interface ModalWindowFactory {
      /**
       * Builds a modal page for the url with two action and callback pairs.
       */
      WebPageModal create(Context context, String url, Function0 firstAction, s70 firstCallback, Function0 secondAction, s70 secondCallback);
   }
}
