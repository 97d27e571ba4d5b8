package com.caltarex.component.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltarex.component.R;
import com.caltarex.component.databinding.ViewNumberInputBinding;

/**
 * Six digit cells backed by one numberEditText. The listener hears every change of the number.
 */
public final class NumberInputView extends LinearLayout {
    public static final int MAX_NUMBER_LENGTH = 6;

    /** Hears the entered number. */
    public interface Listener {
        void onNumberChanged(String number);
    }

    public final ViewNumberInputBinding binding;
    private final TextView[] numberViews;
    private Listener listener;
    private boolean hasError;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.binding = ViewNumberInputBinding.inflate(LayoutInflater.from(context), this);
        this.numberViews = new TextView[] {binding.numberInput1, binding.numberInput2, binding.numberInput3,
                binding.numberInput4, binding.numberInput5, binding.numberInput6};
        // Forced LTR keeps the digit cells ordered left to right even in RTL locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setClickable(true);
        numberViews[0].setSelected(true);
        binding.numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                for (int i = 0; i < numberViews.length; i++) {
                    numberViews[i].setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
                    numberViews[i].setSelected(i == Math.min(number.length(), MAX_NUMBER_LENGTH - 1));
                }
                if (listener != null) {
                    listener.onNumberChanged(number);
                }
            }
        });
        // A tap on the cells focuses the hidden edit text and raises the keyboard.
        setOnClickListener(v -> app.core.UiExtensions.focusAndShowKeyboard(binding.numberEditText, 0L, 3));
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void clearError() {
        if (!hasError) {
            return;
        }
        hasError = false;
        binding.errorMessage.setText(null);
        for (TextView view : numberViews) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.number_input_background_idle));
        }
    }

    public final void setError(String errorMessage) {
        // A null or empty message clears the error instead of showing a blank one.
        if (errorMessage == null || errorMessage.isEmpty()) {
            clearError();
            return;
        }
        binding.errorMessage.setText(errorMessage);
        hasError = true;
        for (TextView view : numberViews) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.number_input_background_error));
        }
    }

    public final void setNumber(String number) {
        binding.numberEditText.setText(number);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (TextView view : numberViews) {
            view.setEnabled(enabled);
        }
        binding.numberEditText.setEnabled(enabled);
    }
}
