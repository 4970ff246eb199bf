// Stand-in for the tencent platform's provider: that platform's SDK cannot be had here.
package com.zenreren.adsdk.core.ad.provider.gdt;

import com.zenreren.adsdk.core.ad.provider.XzStandInAdProvider;

public class XzGdtAdProvider extends XzStandInAdProvider {

    public static XzGdtAdProvider get() {
        return XzGdtAdProviderHolder.HOLDER;
    }

    private static class XzGdtAdProviderHolder {
        private static final XzGdtAdProvider HOLDER = new XzGdtAdProvider();
    }

    private XzGdtAdProvider() {
        super("tencent");
    }
}
