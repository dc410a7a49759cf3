package com.google.android.gms.ads.initialization;

/** Stand-in: told when mobile ads initialisation completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
