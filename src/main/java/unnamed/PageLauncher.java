package unnamed;

import android.content.Context;

/** Opens a page from a launch protocol (JSON): web pages, then notices, then the modules' handlers. */
public final class PageLauncher {
    private static ChainHandler chain;

    private PageLauncher() {
    }

    private static synchronized ChainHandler chain() {
        if (chain == null) {
            ChainHandler web = new JsonWebLauncher();
            ChainHandler notice = new PayloadMatcher();
            web.next = notice;
            notice.next = new ExternalLauncher();
            chain = web;
        }
        return chain;
    }

    public static boolean launch(Context context, String protocol) {
        return context != null && protocol != null && chain().handle(context, protocol);
    }
}
