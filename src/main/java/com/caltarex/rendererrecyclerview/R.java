package com.caltarex.rendererrecyclerview;

public final class R {
  private R() {}
}
