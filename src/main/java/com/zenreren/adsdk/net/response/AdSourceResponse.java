/*
 * Gson target for the ad server's answer to a sources request: code and msg give the outcome, and
 * data holds the location's config with its adLists of sources in JSON array order. Gson fills the
 * private fields by name, so JSON keys must match them exactly; a missing key leaves 0 or null,
 * e.g. no "code" yields 0, which requestAdInfo treats as failure.
 */
package com.zenreren.adsdk.net.response;

import java.util.List;

/**
 * 广告位的广告源 (the ad server's answer, read by Gson)
 */
public class AdSourceResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String adLocationCode;
        private String target;
        private List<SourceInfoListBean> adLists;

        public String getAdLocationCode() {
            return adLocationCode;
        }

        public String getTarget() {
            return target;
        }

        public List<SourceInfoListBean> getAdLists() {
            return adLists;
        }

        public static class SourceInfoListBean {

            private String platformType;
            private String appId;
            private String codeId;
            private String target;
            private String adLocationCode;

            public String getPlatformType() {
                return platformType;
            }

            public String getAppId() {
                return appId;
            }

            public String getCodeId() {
                return codeId;
            }

            public String getTarget() {
                return target;
            }

            /**
             * target and adLocationCode are the only fields with setters, so they can change after
             * parsing; the others keep what Gson read.
             */
            public void setTarget(String target) {
                this.target = target;
            }

            public String getAdLocationCode() {
                return adLocationCode;
            }

            public void setAdLocationCode(String adLocationCode) {
                this.adLocationCode = adLocationCode;
            }
        }
    }
}
