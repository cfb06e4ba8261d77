// Stand-in for the ad SDK's slot: which ad is asked for, and the size it must fit.
package com.qadsdk.wpn.sdk;

public final class QAdSlot {

    final String codeId;
    final int width;
    final int height;

    private QAdSlot(String codeId, int width, int height) {
        this.codeId = codeId;
        this.width = width;
        this.height = height;
    }

    public static final class Builder {
        private String codeId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public QAdSlot build() {
            return new QAdSlot(codeId, width, height);
        }
    }
}
