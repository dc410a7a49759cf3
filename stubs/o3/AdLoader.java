// Stand-in for the Google Mobile Ads SDK (AdLoader): starts a native ad load.
package o3;

import android.content.Context;

import v3.AdLoaderProxy;

public final class AdLoader {
    final AdLoaderProxy loader;

    public AdLoader(Context context, AdLoaderProxy loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
