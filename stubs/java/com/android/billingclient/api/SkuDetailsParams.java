/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient.api.SkuDetailsParams): which
 * product ids of which type to look up.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {

    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> mSkus = new ArrayList<>();
        private String mType;

        private Builder() {
        }

        public Builder setSkusList(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        /**
         * Builds without a type, unlike the library, which throws; querySkuDetailsAsync then
         * answers no products.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkus, mType);
        }
    }
}
