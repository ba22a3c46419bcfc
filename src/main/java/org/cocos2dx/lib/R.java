package org.cocos2dx.lib;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int done = 2131689521;
        public static final int go = 2131689524;
        public static final int next = 2131689527;
        public static final int search = 2131689552;
        public static final int send = 2131689554;

        public string() {
        }
    }
}
