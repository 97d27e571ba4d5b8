package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltarex.component.R;

/** The binding of one key-phrase word row: the row is the word's text view. */
public final class ItemBinding {
    public final View root;
    public final TextView text;

    private ItemBinding(View root) {
        this.root = root;
        this.text = (TextView) root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemBinding(inflater.inflate(R.layout.list_item_key_phrase_word, parent, false));
    }
}
