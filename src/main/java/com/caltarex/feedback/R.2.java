package com.caltarex.feedback;

public final class R {
   private R() {
   }

   public static final class id {
      public static final int inputEmail = 2131231094;
      public static final int inputFeedback = 2131231095;
      public static final int inputLayoutEmail = 2131231096;
      public static final int inputLayoutFeedback = 2131231097;
      public static final int inputLayoutName = 2131231098;
      public static final int inputLayoutSubject = 2131231100;
      public static final int inputName = 2131231101;
      public static final int inputSubject = 2131231103;
      public static final int input_layout_phone = 2131231104;
      public static final int secondPageContainer = 2131231335;
      public static final int sendFeedbackButton = 2131231343;
      public static final int settingsContainer = 2131231349;
   }

   public static final class layout {
      public static final int fragment_feedback = 2131427386;
   }
}
