package app.core

/** State of the snackbar container (BillingController kind 2). */
class ContainerState(val kind: Int)
