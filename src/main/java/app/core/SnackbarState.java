package app.core;

import com.caltarex.component.snackbar.SnackbarData;

/** The shown snackbar of a container controller: the data its view displays. */
public final class SnackbarState extends SnackbarSpec {
    public final SnackbarData data;

    public SnackbarState(SnackbarData data) {
        this.data = data;
    }
}
