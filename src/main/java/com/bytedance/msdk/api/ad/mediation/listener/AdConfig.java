/*
 * Immutable set of integer ad slot settings plus an extras map, produced by the nested fluent
 * Builder, whose build() passes itself to the protected constructor. fromDataSource maps a data
 * source onto a Builder, and toAdapterModel wraps a finished config in an AdapterAdConfig. Both
 * return null for null input instead of throwing. The fields are public final, so they are read
 * directly rather than through getters.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import com.bytedance.msdk.adapter.model.config.AdapterAdConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdConfig {

    /**
     * Builder values are copied as they are, with no range or sign checks, so any field never set
     * on the Builder reads 0.
     */
    public final int slotId;
    public final int width;
    public final int height;
    public final int count;
    public final int maxCount;
    public final int order;
    public final int price;
    public final int priority;
    public final int style;
    public final int timeout;
    public final int mode;
    public final int ratio;
    public final int quality;
    /**
     * Only the reference is final: the map is the Builder's own mutable HashMap, not a copy. Two
     * configs built from one Builder with no withExtras call between them therefore share the same
     * map.
     */
    public final Map<String, Integer> extras;

    /**
     * Reads the Builder's values once, so later setter calls on that Builder do not change a
     * config that is already built.
     */
    protected AdConfig(Builder builder) {
        slotId = builder.slotId;
        width = builder.width;
        height = builder.height;
        timeout = builder.timeout;
        priority = builder.priority;
        price = builder.price;
        count = builder.count;
        order = builder.order;
        extras = builder.extras;
        maxCount = builder.maxCount;
        mode = builder.mode;
        style = builder.style;
        ratio = builder.ratio;
        quality = builder.quality;
    }

    /**
     * The value of j() becomes the slot id in the Builder constructor, and each other getter feeds
     * one setter. withExtras then copies bu(), so bu() must not return null or the HashMap copy
     * constructor throws.
     */
    public static AdConfig fromDataSource(com.bytedance.sdk.openadsdk.mediation.ad.j.n.j.jk dataSource) {
        if (dataSource != null) {
            AdConfig.Builder builder = new AdConfig.Builder(dataSource.j());
            builder.withWidth(dataSource.n())
                    .withTimeout(dataSource.jk())
                    .withHeight(dataSource.e())
                    .withMaxCount(dataSource.v())
                    .withMode(dataSource.m())
                    .withStyle(dataSource.ne())
                    .withPrice(dataSource.ca())
                    .withCount(dataSource.c())
                    .withPriority(dataSource.z())
                    .withRatio(dataSource.rc())
                    .withOrder(dataSource.kt())
                    .withExtras(dataSource.bu());
            return builder.build();
        }
        return null;
    }

    /**
     * Null gives null; otherwise the whole config is passed to the AdapterAdConfig constructor.
     */
    public static AdapterAdConfig toAdapterModel(AdConfig config) {
        if (config != null) {
            return new AdapterAdConfig(config);
        }
        return null;
    }

    /**
     * Each with-method overwrites one field and returns this, so calls can chain in any order and
     * the last value set for a field wins. For example, withWidth(320).withWidth(640) leaves width
     * at 640.
     */
    public static class Builder {
        protected int slotId;
        protected int width;
        protected int height;
        protected int timeout;
        protected int priority;
        protected int price;
        protected int count;
        protected int order;
        protected int ratio;
        protected int style;
        protected int maxCount;
        protected int quality;
        protected int mode;
        protected Map<String, Integer> extras = Collections.emptyMap();

        /**
         * Replaces the initial empty extras with a fresh HashMap, so a config built without
         * calling withExtras gets an empty map that can still be written to.
         */
        public Builder(int slotId) {
            this.slotId = slotId;
            this.extras = new HashMap<>();
        }

        public Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder withRatio(int ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder withMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder withStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder withPrice(int price) {
            this.price = price;
            return this;
        }

        public Builder withOrder(int order) {
            this.order = order;
            return this;
        }

        public Builder withCount(int count) {
            this.count = count;
            return this;
        }

        public Builder withHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder withTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder withPriority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Copies the given map, so later edits to the caller's map do not reach the Builder;
         * passing null throws NullPointerException.
         */
        public Builder withExtras(Map<String, Integer> extras) {
            this.extras = new HashMap<>(extras);
            return this;
        }

        /**
         * Can be called more than once; each call returns a new AdConfig built from the values set
         * so far.
         */
        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
