package com.hjq.toast;

/**
 *    desc   : 吐司框架库资源清单
 */
public final class R {

    public static final class style {
        public static final int ToastAnimation = 2131755395;

        private style() {
        }
    }

    public static final class id {
        public static final int toast_main_text_view_id = 2131297083;

        private id() {
        }
    }

    private R() {
    }
}
