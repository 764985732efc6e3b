/*
 * Two time rule models, one for cloud and one for card.
 */
package com.hk.garbelix.bean;

public enum TimeRuleModel {
    TIME_RULE_MODEL_CLOUD,
    TIME_RULE_MODEL_CARD,
}
