package com.caltarex.profilecore;

public final class R {
   private R() {}
}
