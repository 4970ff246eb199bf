// Stand-in for the Stt ad SDK, which cannot be had here: a plain ad network, not the real SDK.
package com.zenreren.sdk.api;

/**
 * How a video ad plays. The stand-in's ads are still pictures, so it keeps the settings only.
 */
public class VideoConfig {

    private boolean autoPlayMuted;
    private boolean enableDetailPage;
    private boolean needCoverImage;
    private int videoPlayPolicy;
    private int containerRender;
    private int autoPlayPolicy;

    public static class Builder {

        private final VideoConfig config = new VideoConfig();

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            config.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setEnableDetailPage(boolean enableDetailPage) {
            config.enableDetailPage = enableDetailPage;
            return this;
        }

        public Builder setNeedCoverImage(boolean needCoverImage) {
            config.needCoverImage = needCoverImage;
            return this;
        }

        public Builder setVideoPlayPolicy(int videoPlayPolicy) {
            config.videoPlayPolicy = videoPlayPolicy;
            return this;
        }

        public Builder setContainerRender(int containerRender) {
            config.containerRender = containerRender;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            config.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public VideoConfig build() {
            return config;
        }
    }
}
