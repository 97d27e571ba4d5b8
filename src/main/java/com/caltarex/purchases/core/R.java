package com.caltarex.purchases.core;

public final class R {
   private R() {}
}
