/*
 * Drives the main VPN screen. onViewCreated wires click listeners on five views, and
 * observeViewModel starts four collectors over the view model's connection-state, current-server,
 * event and button-state flows. onResume may hand the view model's connect-button flow a handler.
 * The binding is read through a delegate keyed by the single KProperty in $$delegatedProperties.
 * The view model comes from a ViewModelHolder assembled in the constructor, and every listener and
 * observer is built with the fragment itself plus an integer argument.
 */
package com.caltarex.vpn.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.component.dialog.DialogController;
import com.caltarex.vpn.R;
import com.caltarex.vpn.databinding.FragmentVpnBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ButtonStateCollector;
import kotlin.reflect.KClass;
import app.core.ClassReflection;
import app.core.ConnectButtonHandler;
import app.core.ConnectionStateCollector;
import app.core.CoreHelpers;
import app.core.CoreUtils;
import app.core.CurrentServerCollector;
import kotlin.reflect.KProperty;
import app.core.EventCollector;
import app.core.DispatchingCallback;
import app.core.Flows;
import app.core.FragmentActionCallback;
import app.core.FragmentClickListener;
import app.core.FragmentProducer;
import app.core.LazyMode;
import kotlin.Lazy;
import kotlinx.coroutines.Job;
import app.core.NavigationCallback;
import app.core.PackageQueries;
import app.core.SimpleLambda;
import app.core.ViewBindingDelegate;
import app.core.ViewModelFactoryProducer;
import app.core.ViewModelHolder;
import app.core.ViewModelOwnerProducer;
import app.core.ViewModelProducer;
import app.core.ViewUtils;
import app.core.VpnBindingFunction;
import app.core.VpnFragmentObserver;
import app.core.VpnMainViewModel;
import app.core.VpnPreferences;

public final class VpnFragment extends BaseFragment {

   /**
    * Filled once in the static initializer; getBinding passes its only element to the binding
    * delegate as the property key.
    */
   public static final KProperty[] $$delegatedProperties;

   public DialogController dialogController;

   public Job connectingDotsJob;

   /**
    * Created at construction, but it is only read through getBinding, which needs
    * $$delegatedProperties[0] to exist already.
    */
   public final ViewBindingDelegate binding = AppScope.viewBinding(this, VpnBindingFunction.BINDER, new SimpleLambda(7));

   /**
    * Built in the constructor from producers that share one Lazy owner; getViewModel unwraps it
    * and casts the result to VpnMainViewModel.
    */
   public final ViewModelHolder viewModel;

   static {
      // The signature string names getBinding and the FragmentVpnBinding type, so this reference
      // identifies the delegated binding property.
      BindingPropertyReference bindingProperty = new BindingPropertyReference(VpnFragment.class, "getBinding()Lcom/caltarex/vpn/databinding/FragmentVpnBinding;");
      $$delegatedProperties = new KProperty[]{bindingProperty};
   }

   public VpnFragment() {
      // Passes the fragment_vpn layout to the base class before the view-model holder is
      // assembled.
      super(R.layout.fragment_vpn);
      FragmentProducer ownerProducer = new FragmentProducer(this, 6);
      // The store, extras and factory producers below all receive this same Lazy, so they work
      // from one shared owner.
      Lazy owner = CoreUtils.lazyOf(LazyMode.NONE, new ViewModelOwnerProducer(ownerProducer, 24));
      KClass viewModelClass = ClassReflection.classOf(VpnMainViewModel.class);
      ViewModelProducer storeProducer = new ViewModelProducer(owner, 14);
      ViewModelProducer extrasProducer = new ViewModelProducer(owner, 15);
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, owner, 15);
      // The holder takes class, store, factory and extras in that order, so extrasProducer is
      // passed last even though it was built before the factory.
      this.viewModel = new ViewModelHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      MaterialButton changeServerButton = this.getBinding().changeServerButton;
      CoreHelpers.setNamedOnClickListener(changeServerButton, new FragmentClickListener(this, 0));
      LinearLayoutCompat currentServerContainer = this.getBinding().currentServerContainer;
      CoreHelpers.setNamedOnClickListener(currentServerContainer, new FragmentClickListener(this, 1));
      MaterialTextView currentServerTitle = this.getBinding().currentServerTitle;
      ViewUtils.alignTextByDirection(currentServerTitle);
      ProgressButton connectButton = this.getBinding().connectButton;
      // Connect and disconnect go through setThrottledClickListener, while the other three views
      // use setNamedOnClickListener.
      ViewUtils.setThrottledClickListener(connectButton, new FragmentClickListener(this, 2));
      MaterialButton disconnectButton = this.getBinding().disconnectButton;
      ViewUtils.setThrottledClickListener(disconnectButton, new FragmentClickListener(this, 3));
      MaterialButton settingsButton = this.getBinding().settingsButton;
      CoreHelpers.setNamedOnClickListener(settingsButton, new FragmentClickListener(this, 4));
   }

   @Override
   public final void observeViewModel() {
      // Launches four separate coroutines, one per flow, each pairing a view-model flow with a
      // callback bound to this fragment and told apart by its index.
      AppScope.launch(this, null, null, new ConnectionStateCollector(this.getViewModel().connectionStateFlow, new VpnFragmentObserver(this, 0), null), 3);
      AppScope.launch(this, null, null, new CurrentServerCollector(this.getViewModel().currentServerFlow, new VpnFragmentObserver(this, 1), null), 3);
      AppScope.launch(this, null, null, new EventCollector(this.getViewModel().eventFlow, new DispatchingCallback(this, 13), null), 3);
      AppScope.launch(this, null, null, new ButtonStateCollector(this.getViewModel().buttonStateFlow, new VpnFragmentObserver(this, 2), null), 3);
   }

   @Override
   public final void applyWindowInsets() {
      // Base insets handling runs first, and then an insets listener is registered on the root
      // container.
      super.applyWindowInsets();
      ConstraintLayout container = this.getBinding().container;
      Flows.onApplyWindowInsets(container, new SimpleLambda(28));
   }

   public final FragmentVpnBinding getBinding() {
      return (FragmentVpnBinding)this.binding.getValue(this, $$delegatedProperties[0]);
   }

   public final VpnMainViewModel getViewModel() {
      // The cast holds because the constructor built the holder for VpnMainViewModel.
      return (VpnMainViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onResume() {
      super.onResume();
      VpnMainViewModel vm = this.getViewModel();
      // The nav controller is looked up on every resume, even when the onboarding branch below is
      // skipped.
      NavController navController = PackageQueries.findNavController(this);
      VpnPreferences preferences = vm.getVpnPreferences();
      // Only handled while the stored preference is still false
      if (!preferences.isOnboardingCompleted()) {
         // The handler combines one action callback on the view model with two navigation
         // callbacks bound to this resume's nav controller, told apart by index 0 and 1.
         vm.connectButtonFlow.handle(new ConnectButtonHandler(new FragmentActionCallback(vm, 20), new NavigationCallback(vm, navController, 0), new NavigationCallback(vm, navController, 1)));
      }
   }
}
