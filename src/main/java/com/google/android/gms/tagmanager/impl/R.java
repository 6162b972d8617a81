package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int tagmanager_preview_dialog_button = 0x7f1000e1;
        public static final int tagmanager_preview_dialog_message = 0x7f1000e2;
        public static final int tagmanager_preview_dialog_title = 0x7f1000e3;

        private string() {
        }
    }
}
