package com.test.rommatch.entity;

/** One device feature a ROM rule checks: a system property key, the value to compare and how to compare it. */
public class FeatureItem {
    private String key;
    private String value;
    private String condition;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
