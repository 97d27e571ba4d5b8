/*
 * Matches only when none of its rules evaluate to true for the data and context, stopping at the
 * first rule that does; an empty list therefore matches.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class NotRule implements Condition {
    public List rules;

    @Override
    public final boolean matches(ViewInsetsHelper data, EvaluationContext context) {
        Iterator it = this.rules.iterator();
        while (it.hasNext()) {
            if (RuleEvaluator.evaluate(data, (Rule) it.next(), context)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + this.rules + ')';
    }
}
