/*
 * One-argument function that takes a back-stack entry, sets both given boolean flags to true and
 * then hands the entry to the stored NavController together with the single-top flag and saved
 * states. It returns the Kotlin Unit value.
 */
package app.core;

import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EntryNavigationLambda extends FunctionBase implements Function1 {
    public final BooleanFlag $saveState;
    public final BooleanFlag $restoreState;
    public final NavController $navController;
    public final boolean $shouldLaunchSingleTop;
    public final BackStackStates $savedStates;

    public EntryNavigationLambda(BooleanFlag $saveState, BooleanFlag $restoreState, NavController navController, boolean $shouldLaunchSingleTop, BackStackStates $savedStates) {
        super(1);
        this.$saveState = $saveState;
        this.$restoreState = $restoreState;
        this.$navController = navController;
        this.$shouldLaunchSingleTop = $shouldLaunchSingleTop;
        this.$savedStates = $savedStates;
    }

    @Override // app.core.Function1
    public final Object invoke(Object entry) {
        BackStackEntry backStackEntry = (BackStackEntry) entry;
        // The cast runs before the null check, so an entry of the wrong type fails with
        // ClassCastException, while a null entry passes the cast and is rejected here.
        Intrinsics.checkNotNullParameter(backStackEntry, "entry");
        // The flags are objects passed in by the creator, so these writes are visible to anyone
        // else holding them.
        this.$saveState.value = true;
        this.$restoreState.value = true;
        this.$navController.r(backStackEntry, this.$shouldLaunchSingleTop, this.$savedStates);
        return UnitValue.INSTANCE;
    }
}
