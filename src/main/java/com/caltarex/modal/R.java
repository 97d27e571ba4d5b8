package com.caltarex.modal;

public final class R {
   private R() {
   }

   public static final class id {
      public static final int container = 2131231615;
      public static final int modalWindowContainer = 2131231172;
      public static final int modalWindowFragment = 2131231173;
      public static final int nav_graph_modal = 2131231206;
      public static final int progress = 2131231332;
      public static final int progressBar = 2131231609;
   }

   public static final class layout {
      public static final int fragment_modal_window = 2131427548;
   }

   public static final class navigation {
      public static final int nav_graph_modal = 2131689484;
   }
}
