package com.telletia.business.interfaces;

import android.view.View;

/**
 * Clicks from an analytics answer row: a plain row click, or the reward button of one answer.
 */
public interface OnAnalyticsItemClick {

    void onItemClick(View view, int position);

    /**
     * @param id     the answer id to reward
     * @param userId the user who gave that answer
     */
    void onRewardClick(String id, int userId);
}
