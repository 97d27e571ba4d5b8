package com.caltarex.component.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltarex.component.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.core.ActionItem;

/**
 * A bottom sheet titled "choose an action" that lists its subclass's actions as buttons; a tap
 * reaches onClick with the button's id set to the action's id.
 */
public abstract class ActionsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /** theme: the sheet's theme, 0 for the app's. */
    public ActionsBottomSheet(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public abstract List createActions();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_context_menu_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(com.caltarex.resources.R.string.title_choose_action);
        ViewGroup itemsContainer = view.findViewById(R.id.bottomSheetItemsContainer);
        for (Object item : createActions()) {
            ActionItem action = (ActionItem) item;
            MaterialButton button = new MaterialButton(view.getContext());
            button.setId(action.id);
            button.setText(action.text);
            button.setOnClickListener(this);
            itemsContainer.addView(button);
        }
    }
}
