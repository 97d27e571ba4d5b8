/*
 * Holds one Banner in a final field, exposed as a BannerSource.
 */
package app.core;

import com.caltarex.component.banner.Banner;

public final class BannerHolder implements BannerSource {
  public final Banner banner;

  public BannerHolder(Banner instance) {
    this.banner = instance;
  }
}
