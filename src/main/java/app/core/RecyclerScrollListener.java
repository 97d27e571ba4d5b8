/*
 * Base for scroll callbacks: subclasses must implement onScrolled, while onScrollStateChanged does
 * nothing unless overridden.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener for RecyclerView
 */
public abstract class RecyclerScrollListener {

  public void onScrollStateChanged(int newState, RecyclerView recyclerView) {}

  public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);

}
