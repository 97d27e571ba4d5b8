package com.caltarex.qr;

public final class R {
   private R() {}

   public static final class drawable {
      public static int mask_view_background = 2131165754;
   }

   public static final class id {
      public static int barCodeView = 2131230890;
      public static int containerFrameLayout = 2131230961;
      public static int maskView = 2131231190;
      public static int nav_graph_qr_code_reader = 2131231266;
      public static int qrCodeFragment = 2131231361;
      public static int richSnackbarContainer = 2131231379;
      public static int toolbar = 2131231552;
   }

   public static final class layout {
      public static int fragment_qr_code_reader = 2131427404;
   }

   public static final class navigation {
      public static int nav_graph_qr_code_reader = 2131689480;
   }
}
