package app.core;

import kotlin.coroutines.Continuation;

public interface ResultOwner {

    Object continueWith(Object value, Continuation continuation);
}
