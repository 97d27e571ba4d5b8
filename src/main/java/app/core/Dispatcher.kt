package app.core

/** Hands an event to a target; CoroutineLambda's else branch dispatches each collected event. */
interface Dispatcher {
    suspend fun dispatch(target: Target, event: Event)
}

/** What a Dispatcher dispatches events to. */
interface Target
