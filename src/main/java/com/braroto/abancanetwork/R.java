package com.braroto.abancanetwork;

public final class R {
    public static final class string {
        public static final int app_name = 2131886224;
        public static final int messages_ErrorCrypto = 2131889441;
        public static final int messages_ErrorServer = 2131889442;
        public static final int messages_ExceptionText = 2131889395;
        public static final int messages_ExceptionTitle = 2131889396;
    }
}
