/*
 * Lists five social networks, each tied through urlResId to the string resource holding its URL.
 */
package com.caltarex.settings.core;

public enum SocialNetwork {
    FACEBOOK(R.string.social_url_facebook),
    TWITTER(R.string.social_url_twitter),
    INSTAGRAM(R.string.social_url_instagram),
    YOUTUBE(R.string.social_url_youtube),
    REDDIT(R.string.social_url_reddit);

    public final int urlResId;

    SocialNetwork(int urlResId) {
        this.urlResId = urlResId;
    }
}
