package com.zy.web;

/**
 * The generated resource ids that WebActivity and WebFragment use.
 */
final class Resources {

    static final class Layouts {
        static final int uilayout_web_activity = R.layout.uilayout_web_activity;
        static final int uilayout_fragment_agentweb = R.layout.uilayout_fragment_agentweb;
        static final int uilayout_error_webview = R.layout.uilayout_error_webview;
    }

    static final class Ids {
        static final int container_framelayout = R.id.container_framelayout;
        static final int toolbar = R.id.toolbar;
        static final int iv_back = R.id.iv_back;
        static final int view_line = R.id.view_line;
        static final int iv_finish = R.id.iv_finish;
        static final int toolbar_title = R.id.toolbar_title;
        static final int iv_more = R.id.iv_more;
        static final int refresh = R.id.refresh;
        static final int copy = R.id.copy;
        static final int default_browser = R.id.default_browser;
    }

    static final class Attrs {
        static final int webviewIndicatorColor = R.color.webviewIndicatorColor;
    }

    static final class Menus {
        static final int uilayout_toolbar_menu = R.menu.uilayout_toolbar_menu;
    }
}
