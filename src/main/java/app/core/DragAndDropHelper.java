package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Turns a drop into a receive-content call with source 3, so the content goes through the view's
 * receive-content handling.
 */
public abstract class DragAndDropHelper {

    /**
     * Handles a drop into the TextView.
     *
     * @param dragEvent The drag event to handle.
     * @param textView An instance of a TextView.
     */
    public static boolean handleDropIntoTextView(DragEvent dragEvent,
                                                 TextView textView,
                                                 Activity activity) {
        // Requested before reading the clip so content URIs in it can be accessed. The returned
        // permissions object is not kept.
        activity.requestDragAndDropPermissions(dragEvent);

        // Determine the character offset for the drop point
        int offset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

        // Insert or replace content at insertion point or current selection
        textView.beginBatchEdit();
        try {
            // Requires the text to be Spannable. Any selection collapses to the drop offset, so
            // content is inserted there.
            Selection.setSelection((Spannable) textView.getText(), offset);
            ClipData clip = dragEvent.getClipData();
            ContentInfoWrapper payload;
            // API 31 and later build the payload with HistoryBuffer; older versions fill a
            // ContentInfoBuilder with the same clip and source.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                payload = new HistoryBuffer(clip, 3);
            } else {
                payload = new ContentInfoBuilder();
                ContentInfoBuilder builder = (ContentInfoBuilder) payload;
                builder.clip = clip;
                builder.source = 3;
            }
            ContentReceiver.performReceiveContent(textView, payload.build());
        } finally {
            // Runs in finally so the batch edit is closed even if receiving content throws.
            textView.endBatchEdit();
        }
        // Always reports the drop as handled.
        return true;
    }

    /**
     * Handles a drop into an arbitrary view.
     *
     * @param dragEvent The drag event to handle.
     * @param view The view that receives the drop.
     */
    public static boolean handleDropIntoView(DragEvent dragEvent,
                                             View view,
                                             Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);

        ClipData clip = dragEvent.getClipData();
        ContentInfoWrapper payload;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            payload = new HistoryBuffer(clip, 3);
        } else {
            payload = new ContentInfoBuilder();
            ContentInfoBuilder builder = (ContentInfoBuilder) payload;
            builder.clip = clip;
            builder.source = 3;
        }

        // No selection or batch edit for non-text views; the whole payload goes to the view.
        ContentReceiver.performReceiveContent(view, payload.build());
        return true;
    }
}
