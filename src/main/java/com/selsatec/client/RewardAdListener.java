/*
 * Single callback that receives a reward value as an int.
 */
package com.selsatec.client;

public interface RewardAdListener {
    void onReceiveReward(int reward);
}
