// Stand-in for the Google Mobile Ads SDK: a load switch (off unless set).
package com.google.android.gms.internal.ads;

public final class LoadSwitches {
    public static final LoadSwitches backgroundLoad = new LoadSwitches();

    public volatile Boolean on = false;

    public Object value() {
        return on;
    }
}
