// Stand-in for the pangle platform's provider: that platform's SDK cannot be had here.
package com.zenreren.adsdk.core.ad.provider.csj;

import com.zenreren.adsdk.core.ad.provider.XzStandInAdProvider;

public class XzCsjAdProvider extends XzStandInAdProvider {

    public static XzCsjAdProvider get() {
        return XzCsjAdProviderHolder.HOLDER;
    }

    private static class XzCsjAdProviderHolder {
        private static final XzCsjAdProvider HOLDER = new XzCsjAdProvider();
    }

    private XzCsjAdProvider() {
        super("pangle");
    }
}
