/*
 * Callbacks for page scroll progress, changes of scroll state and page selection.
 */
package app.core;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
