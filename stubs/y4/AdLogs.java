// Stand-in for the Google Mobile Ads SDK: the shared logger.
package y4;

import app.ui.AdLogger;

public final class AdLogs {
    public static final AdLogger instance = new AdLogger();
}
