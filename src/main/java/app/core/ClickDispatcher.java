/*
 * A single click listener class serves many different views. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects and runs
 * that kind's action. The actions include forwarding to a component's own listener, going back,
 * clearing or masking text, starting view-model coroutine tasks for two-factor and privacy
 * screens, and switching a date picker's input mode through its private members. Kind and target
 * must match when the listener is built: a wrong target fails with ClassCastException only on
 * click, and any kind outside 0–17 is treated as a two-line button.
 */
package app.core;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.caltarex.component.button.ActionButton;
import com.caltarex.component.button.SwipeButton;
import com.caltarex.component.button.TwoLinesButton;
import com.caltarex.component.view.NumberInputView;
import com.caltarex.profile.auth.presentation.fragment.LoginFragment;
import com.caltarex.profile.auth.twofactor.presentation.backup.RegenerateBackupCodeFragment;
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterConfirmationCodeFragment;
import com.caltarex.profile.auth.twofactor.presentation.enable.EnterPasswordFragment;
import com.caltarex.profile.auth.twofactor.presentation.enable.SaveBackupCodeFragment;
import com.caltarex.qr.QrCodeFragment;
import com.caltarex.settings.core.view.SettingItemView;
import com.caltarex.vpn.settings.PrivacySettingsFragment;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick and stays fixed for the listener's lifetime.
    */
   public final int $clickType;
   /**
    * Held as Object so one class can serve every kind; its real type is fixed by clickType.
    */
   public final Object target;

   public ClickDispatcher(Object target, int clickType) {
      this.$clickType = clickType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch(this.$clickType) {
      // Runs the stored action. There is no null check, so the target must be a non-null Action.
      case 0: {
         Action onClicked = (Action)target;
         onClicked.invoke();
         return;
      }
      // Forwards to the button's stored listener, passing the button itself as the source rather
      // than the clicked view.
      case 1: {
         ActionButton actionButton = (ActionButton)target;
         View.OnClickListener listener = actionButton.clickListener;
         if (listener != null) {
            listener.onClick(actionButton);
         }
         return;
      }
      // Acts as a system back press. Nothing happens while the fragment is not attached to an
      // activity, because getActivity then returns null.
      case 2: {
         androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)target;
         ComponentActivity activity = fragment.getActivity();
         if (activity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
               dispatcher.onBackPressed();
            }
         }
         return;
      }
      // Empties the Editable in place, then refreshes the end icon so it matches the now-empty
      // field. With no edit text attached, nothing happens.
      case 3: {
         ClearTextIconDelegate delegate = (ClearTextIconDelegate)target;
         EditText editText = delegate.editText;
         if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
               text.clear();
            }
            delegate.refreshEndIcon();
         }
         return;
      }
      case 4:
         ((ClickHandler)target).handleClick();
         return;
      case 5: {
         EnterConfirmationCodeFragment fragment = (EnterConfirmationCodeFragment)target;
         ConfirmationCodeViewModel viewModel = fragment.getViewModel();
         NavController controller = NavHostFragment.findNavController(fragment);
         // The code value is used directly, so the LiveData must already hold a non-null string
         // when this is clicked.
         String code = (String)viewModel.getCode().getValue();
         // Submits only a complete six-character code
         if (code.length() == 6) {
            // The task gets the view model, fragment, nav controller and the code. It runs in the
            // view-model scope, so it is cancelled when the view model is cleared.
            CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ConfirmCodeTask(viewModel, fragment, controller, code, null), 3);
         }
         return;
      }
      case 6: {
         EnterPasswordFragment fragment = (EnterPasswordFragment)target;
         EnterPasswordViewModel viewModel = fragment.getViewModel();
         NavController controller = NavHostFragment.findNavController(fragment);
         // Unlike kind 5, there is no input check here; every click starts the password task.
         CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitPasswordTask(viewModel, controller, null), 3);
         return;
      }
      // Marks the click on the view model first, then disables the placeholder view and runs the
      // visibility animation with false on both the placeholder and its layout root.
      case 7: {
         LoginFragment fragment = (LoginFragment)target;
         fragment.getViewModel().isButtonClicked = true;
         fragment.getBinding().placeholderLayout.placeholderView.setEnabled(false);
         ViewAnimations.animateVisibility(fragment.getBinding().placeholderLayout.placeholderView, false, 0L, 30);
         ViewAnimations.animateVisibility(fragment.getBinding().placeholderLayout.getRoot(), false, 0L, 30);
         return;
      }
      case 8: {
         MaterialDatePicker<?> picker = (MaterialDatePicker<?>)target;
         // MaterialDatePicker keeps these members private.
         ((android.widget.Button)PrivateMembers.get(MaterialDatePicker.class, picker, "confirmButton")).setEnabled(((DateSelector<?>)PrivateMembers.call(MaterialDatePicker.class, picker, "getDateSelector")).isSelectionComplete());
         // The toggle flips its checked state before the inputMode field is updated, so the two
         // change together.
         CheckableImageButton toggle = (CheckableImageButton)PrivateMembers.get(MaterialDatePicker.class, picker, "headerToggleButton");
         toggle.toggle();
         // Flips the mode: 1 becomes 0, and any other value becomes 1.
         PrivateMembers.set(MaterialDatePicker.class, picker, "inputMode", picker.getInputMode() != 1 ? 1 : 0);
         PrivateMembers.call(MaterialDatePicker.class, picker, "updateToggleContentDescription", toggle);
         // Called last, so the picker fragment starts with the new inputMode and toggle
         // description already set.
         PrivateMembers.call(MaterialDatePicker.class, picker, "startPickerFragment");
         return;
      }
      case 9: {
         NumberInputView numberInputView = (NumberInputView)target;
         TextInputEditText numberEditText = numberInputView.binding.numberEditText;
         // Moves focus into the inner number field and shows the keyboard for it.
         UiExtensions.focusAndShowKeyboard(numberEditText, 0L, 3);
         return;
      }
      // Switches password masking on or off. A PasswordTransformationMethod is removed; any other
      // method, or none, is replaced by one. The selection end is read first and set back
      // afterwards so the cursor stays where it was; -1, meaning no selection, is not restored.
      case 10: {
         PasswordToggleDelegate delegate = (PasswordToggleDelegate)target;
         TextView textView = delegate.editText;
         if (textView != null) {
            int selectionEnd = textView.getSelectionEnd();
            TextView currentTextView = delegate.editText;
            if (currentTextView != null && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
               delegate.editText.setTransformationMethod(null);
            } else {
               delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (selectionEnd >= 0) {
               delegate.editText.setSelection(selectionEnd);
            }
            delegate.refreshEndIcon();
         }
         return;
      }
      case 11: {
         PrivacySettingsFragment fragment = (PrivacySettingsFragment)target;
         PrivacySettingsViewModel viewModel = fragment.getViewModel();
         // Starts the privacy settings task in the view-model scope; nothing from the clicked view
         // is used.
         CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PrivacySettingsClickTask(viewModel, null), 3);
         return;
      }
      case 12: {
         QrCodeFragment fragment = (QrCodeFragment)target;
         // Starts scanning on the binding's barcode view.
         fragment.getBinding().barCodeView.startScanning();
         return;
      }
      case 13: {
         RegenerateBackupCodeFragment fragment = (RegenerateBackupCodeFragment)target;
         // Gets the view model through the fragment's holder, then starts the backup code
         // regeneration task in its scope.
         RegenerateBackupCodeViewModel viewModel = (RegenerateBackupCodeViewModel)fragment.viewModel.getValue();
         CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RegenerateCodesTask(viewModel, null), 3);
         return;
      }
      case 14: {
         SaveBackupCodeFragment fragment = (SaveBackupCodeFragment)target;
         fragment.viewModelLazy.getValue();
         NavController controller = NavHostFragment.findNavController(fragment);
         // Returns to the previous destination on the fragment's navigation back stack.
         controller.popBackStack();
         return;
      }
      case 15: {
         SettingItemView settingItemView = (SettingItemView)target;
         // A disabled item ignores the click completely, including the switch sync.
         if (settingItemView.isEnabled()) {
            // A checkable item (one with a switch) flips its checked state before the listener
            // runs, so the listener sees the new value.
            if (settingItemView.showSwitch) {
               settingItemView.checked ^= true;
               View.OnClickListener listener = settingItemView.clickListener;
               if (listener != null) {
                  listener.onClick(settingItemView);
               }
            } else {
               View.OnClickListener listener = settingItemView.clickListener;
               if (listener != null) {
                  listener.onClick(settingItemView);
               }
            }
            // Runs after the listener in both branches, so the switch shows the final checked
            // value, including any change the listener made.
            settingItemView.syncSwitchWithChecked();
         }
         return;
      }
      case 16: {
         SwipeButton swipeButton = (SwipeButton)target;
         swipeButton.resetThumb();
         return;
      }
      case 17: {
         // A null Editable counts as empty text. setText("") runs only when there is text to
         // clear, so an empty field gets no extra text change.
         TextInputEditText editText = (TextInputEditText)target;
         Editable text = editText.getText();
         String value;
         if (text == null || (value = text.toString()) == null) {
            value = "";
         }

         if (value.length() > 0) {
            editText.setText("");
         }
         return;
      }
      // Every kind not handled above ends up here. It forwards to the button's listener with the
      // button as the source, the same way kind 1 does.
      default: {
         TwoLinesButton twoLinesButton = (TwoLinesButton)target;
         View.OnClickListener listener = twoLinesButton.clickListener;
         if (listener != null) {
            listener.onClick(twoLinesButton);
         }
         return;
      }
      }
   }
}
