package app.core

/** An event a Dispatcher hands to its Target; also the value ViewActionHandler kind 1 ignores. */
interface Event
