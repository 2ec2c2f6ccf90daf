package com.test.rommatch.entity;

import java.util.List;

/** A ROM rule: it matches a device when all its feature items do. */
public class MatchItem {
    private List<FeatureItem> feature_items;

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public void setFeature_items(List<FeatureItem> feature_items) {
        this.feature_items = feature_items;
    }
}
