/*
 * Creates four shared StateEntry instances when the class loads: a false and a true entry with a
 * null first argument, and a false and a true entry built with AppContext.H.
 */
package app.core;

public abstract class TriStateValues {

    public static final StateEntry stateFalse;

    public static final StateEntry stateTrue;

    public static final StateEntry stateFalseMain;

    public static final StateEntry stateTrueMain;

    private static final int STATE_TRUE = 0;

    private static final int STATE_FALSE = 1;

    private static final int STATE_UNKNOWN = 2;

    static {
        stateFalse = new StateEntry(null, false);
        stateTrue = new StateEntry(null, true);
        AppContext appcontext = AppContext.H;
        stateFalseMain = new StateEntry(appcontext, false);
        stateTrueMain = new StateEntry(appcontext, true);
    }
}
