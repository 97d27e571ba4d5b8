package com.caltarex.settings.core;

/**
 * The social networks of the settings footer, each with the string resource of its web link.
 */
public enum SocialLinkType {
    FACEBOOK(R.string.social_url_facebook),
    TWITTER(R.string.social_url_twitter),
    INSTAGRAM(R.string.social_url_instagram),
    YOUTUBE(R.string.social_url_youtube),
    REDDIT(R.string.social_url_reddit);

    public final int urlStringResId;

    SocialLinkType(int urlStringResId) {
        this.urlStringResId = urlStringResId;
    }
}
