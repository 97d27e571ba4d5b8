/*
 * Mutable record that pairs a fragment with an index, four animation ids, a ready flag and two
 * lifecycle states.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public final class FragmentRecord {

    public int enterAnim;
    public androidx.fragment.app.Fragment fragment;
    public int index;
    public int popEnterAnim;
    public int popExitAnim;
    public int exitAnim;
    public boolean ready;
    public Lifecycle.State maxState;
    public Lifecycle.State currentState;

    /**
     * Leaves every field at its default: null fragment and states, zero ids, and not ready.
     */
    public FragmentRecord() {
    }

    /**
     * Starts not ready, with both the maximum and the current state at RESUMED and every animation
     * id at 0.
     */
    public FragmentRecord(androidx.fragment.app.Fragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
        this.ready = false;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    /**
     * Same as the two-argument constructor, except that the record starts ready.
     */
    public FragmentRecord(androidx.fragment.app.Fragment fragment, int i, int i2) {
        this.index = i;
        this.fragment = fragment;
        this.ready = true;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }
}
