package com.caltarex.purchase.manager;

public final class R {
   private R() {}
}
