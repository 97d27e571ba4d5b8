package app.core

/** What a shown snackbar displays; its class tells snackbars apart. */
open class SnackbarSpec
