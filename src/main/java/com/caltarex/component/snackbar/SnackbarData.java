package com.caltarex.component.snackbar;

/** What a rich snackbar shows; the container compares it to tell snackbars apart. */
public class SnackbarData {
}
