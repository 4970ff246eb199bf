// Stand-in for the baidu platform's provider: that platform's SDK cannot be had here.
package com.zenreren.adsdk.core.ad.provider.baidu;

import com.zenreren.adsdk.core.ad.provider.XzStandInAdProvider;

public class XzBdAdProvider extends XzStandInAdProvider {

    public static XzBdAdProvider get() {
        return XzBdAdProviderHolder.HOLDER;
    }

    private static class XzBdAdProviderHolder {
        private static final XzBdAdProvider HOLDER = new XzBdAdProvider();
    }

    private XzBdAdProvider() {
        super("baidu");
    }
}
