// Stand-in for the kuaishou platform's provider: that platform's SDK cannot be had here.
package com.zenreren.adsdk.core.ad.provider.ks;

import com.zenreren.adsdk.core.ad.provider.XzStandInAdProvider;

public class XzKsAdProvider extends XzStandInAdProvider {

    public static XzKsAdProvider get() {
        return XzKsAdProviderHolder.HOLDER;
    }

    private static class XzKsAdProviderHolder {
        private static final XzKsAdProvider HOLDER = new XzKsAdProvider();
    }

    private XzKsAdProvider() {
        super("kuaishou");
    }
}
