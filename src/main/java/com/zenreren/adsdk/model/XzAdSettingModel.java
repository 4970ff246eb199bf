package com.zenreren.adsdk.model;

/**
 * 广告参数: the ad location code that the ad server is asked for.
 */
public class XzAdSettingModel {

    private final String adLocationCode;

    public XzAdSettingModel(String adLocationCode) {
        this.adLocationCode = adLocationCode;
    }

    public String getAdLocationCode() {
        return adLocationCode;
    }
}
