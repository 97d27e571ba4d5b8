/*
 * Binds the error message, the edit text and the six digit TextViews of view_number_input. inflate
 * adds the layout straight into the given parent and binds against that parent. bind looks up all
 * eight views by id and fails on the first one missing.
 */
package com.caltarex.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarex.component.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the six-digit input layout view_number_input (attached to NumberInputView).
 */
public final class ViewNumberInputBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate or the view given to bind, not a view taken from the
     * layout.
     */
    private final View rootView;
    public final TextView errorMessage;
    public final TextInputEditText numberEditText;
    public final TextView numberInput1;
    public final TextView numberInput2;
    public final TextView numberInput3;
    public final TextView numberInput4;
    public final TextView numberInput5;
    public final TextView numberInput6;

    private ViewNumberInputBinding(View rootView, TextView errorMessage, TextInputEditText numberEditText,
            TextView numberInput1, TextView numberInput2, TextView numberInput3, TextView numberInput4,
            TextView numberInput5, TextView numberInput6) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.numberEditText = numberEditText;
        this.numberInput1 = numberInput1;
        this.numberInput2 = numberInput2;
        this.numberInput3 = numberInput3;
        this.numberInput4 = numberInput4;
        this.numberInput5 = numberInput5;
        this.numberInput6 = numberInput6;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required because the layout's views are attached directly to it and it becomes
     * the binding's root; a null parent throws before anything is inflated.
     */
    public static ViewNumberInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_number_input, parent);
        return bind(parent);
    }

    public static ViewNumberInputBinding bind(View rootView) {
        // Order matters because views[i] is cast by index below: ids[0] must be the error message,
        // ids[1] the edit text and ids[2] to ids[7] digits 1 to 6.
        int[] ids = {R.id.errorMessage, R.id.numberEditText, R.id.numberInput1, R.id.numberInput2,
                R.id.numberInput3, R.id.numberInput4, R.id.numberInput5, R.id.numberInput6};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the first id that was not found, and later ids are not
                // checked.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ViewNumberInputBinding(rootView, (TextView) views[0], (TextInputEditText) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7]);
    }
}
