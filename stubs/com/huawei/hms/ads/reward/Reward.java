// Stand-in for the HMS ads SDK's reward, given when the placeholder video plays to its end.
package com.huawei.hms.ads.reward;

public class Reward {
}
