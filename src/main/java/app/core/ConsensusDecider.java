/*
 * Lets concurrent callers of decide settle on a single value. The first proposal stored by
 * compare-and-set in the volatile consensus field wins. Every call then passes that stored value
 * to onDecided and returns it. Subclasses supply propose and onDecided.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusDecider extends PendingOperation {

    /**
     * The updater is bound to the field through its exact name string, so renaming the field makes
     * class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusDecider.class, Object.class, "_consensus$volatile");

    private volatile Object _consensus$volatile = CoreHelpers.NO_DECISION;

    @Override
    public final Object decide(Object input) {
        AtomicReferenceFieldUpdater updater = consensusUpdater;
        Object decision = updater.get(this);
        NamedSymbol noDecision = CoreHelpers.NO_DECISION;
        if (decision == noDecision) {
            // propose may run on several threads at once; only one result is stored and the others
            // are dropped.
            Marker proposal = this.propose(input);
            decision = updater.get(this);
            if (decision == noDecision) {
                do {
                    if (updater.compareAndSet(this, noDecision, proposal)) {
                        decision = proposal;
                        this.onDecided(input, decision);
                        return decision;
                    }
                } while (updater.get(this) == noDecision);
                // Reached once another thread has stored its proposal, so this reads the winning
                // value.
                decision = updater.get(this);
            }
        }

        // Runs both when a decision already existed and when another thread won, so onDecided
        // always receives the stored value, never a discarded proposal.
        this.onDecided(input, decision);
        return decision;
    }

    public abstract void onDecided(Object input, Object output);

    public abstract Marker propose(Object input);

}
