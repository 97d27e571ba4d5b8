/*
 * Adapter base that forwards its host fragment and tag to FragmentPagerBase.
 */
package app.core;

public abstract class TaggedFragmentAdapter extends FragmentPagerBase {

  public TaggedFragmentAdapter(androidx.fragment.app.Fragment host, String tag) {
    super(host, tag);
  }
}
