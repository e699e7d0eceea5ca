/*
 * Carries a subscription bean together with optional references to a progress button and an
 * animation view, so that a receiver can update those views; isSubscript starts false.
 */
package com.ixberix.qidian.eventbus;

import com.airbnb.lottie.LottieAnimationView;
import com.ixberix.qidian.bean.SubscriptionBean;
import com.ixberix.qidian.widget.ProgressButton;

public class ClickRecommendSubscriptionEvent {

    public SubscriptionBean mSubscriptionBean;
    public ProgressButton textView;
    public LottieAnimationView add;
    public boolean isSubscript = false;
    public ClickRecommendSubscriptionEvent(SubscriptionBean subscriptionBean) {
        mSubscriptionBean = subscriptionBean;
    }

    /**
     * Optional step after construction; until it is called, textView stays null.
     */
    public void setTextView(ProgressButton textView) {
        this.textView = textView;
    }

    /**
     * Stores the animation view in the field add, which stays null unless this is called.
     */
    public void setImageView(LottieAnimationView add) {
        this.add = add;
    }
}
