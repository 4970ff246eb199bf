/*
 * Interstitial settings; adds nothing to the inherited ad location code.
 */
package com.zenreren.adsdk.model;

/**
 * 插屏广告参数
 */
public class XzInteractionAdSettingModel extends XzAdSettingModel {

    public XzInteractionAdSettingModel(String adLocationCode) {
        super(adLocationCode);
    }
}
