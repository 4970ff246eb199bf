/*
 * Reward or full-screen video settings; carries only the inherited ad location code.
 */
package com.zenreren.adsdk.model;

/**
 * 激励视频 / 全屏视频广告参数
 */
public class XzRewardVideoAdSettingModel extends XzAdSettingModel {

    public XzRewardVideoAdSettingModel(String adLocationCode) {
        super(adLocationCode);
    }
}
