package com.huawei.hms.ads.reward;

/**
 * Stand-in for Huawei Ads Kit's reward, handed to the listener when a reward ad grants it.
 */
public class Reward {
}
