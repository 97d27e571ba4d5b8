/*
 * Runs the profile settings screen. onViewCreated wires eight click listeners on the subscription
 * controls, reset-password, log-out and two promo banners. When a second, navigation view model
 * carries an authorized action and authNavigated is false, it also schedules a navigation
 * coroutine. observeViewModel launches eight collectors over the settings view model's flows, and
 * onStart launches a verification loader in the view model's own scope. The settings view model is
 * built lazily in the constructor, while profileViewModel comes from a delegate with its own owner
 * producer.
 */
package com.caltarex.vpn.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.caltarex.component.banner.LargePromoBanner;
import com.caltarex.profile.navigation.AuthorizedProfileAction;
import com.caltarex.vpn.R;

import app.core.AppScope;
import app.core.BannerCollector;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import kotlin.reflect.KClass;
import app.core.ClassReflection;
import app.core.ClientRequestCoroutine;
import app.core.CoreHelpers;
import app.core.CoreUtils;
import kotlin.reflect.KProperty;
import app.core.FragmentProfileSettingsBinding;
import app.core.LazyMode;
import kotlin.Lazy;
import app.core.LoadingCollector;
import app.core.OwnerProducer;
import app.core.ProfileBindingFunction;
import app.core.ProfileClientCollector;
import app.core.ProfileDialogCallback;
import app.core.ProfileEventCallback;
import app.core.ProfileNavigationCoroutine;
import app.core.ProfileNavigationViewModel;
import app.core.ProfileSettingsClickListener;
import app.core.ProfileVerificationLoader;
import app.core.RetryCoroutine;
import app.core.SessionCoroutine;
import app.core.SimpleLambda;
import app.core.StatusCollector;
import app.core.SubscriptionStatusCollector;
import app.core.ViewBindingDelegate;
import app.core.ViewModelDelegate;
import app.core.ViewModelFactoryProducer;
import app.core.ViewModelHolder;
import app.core.ViewModelOwnerProducer;
import app.core.ViewModelProducer;
import app.core.VpnProfileSettingsViewModel;

public final class ProfileSettingsFragment extends BaseFragment {

   public static final KProperty[] $$delegatedProperties;

   /**
    * Obtained through its own OwnerProducer rather than the constructor's Lazy owner; only its
    * authorizedAction is read here.
    */
   public final ViewModelDelegate profileViewModel = new ViewModelDelegate(ClassReflection.classOf(ProfileNavigationViewModel.class), new OwnerProducer(this, 26));

   public final ViewModelHolder viewModel;

   /**
    * While true, onViewCreated skips launching the authorized-action navigation coroutine.
    */
   public boolean authNavigated;

   public final ViewBindingDelegate binding = AppScope.viewBinding(this, ProfileBindingFunction.INSTANCE, new SimpleLambda(7));

   static {
      // Names getBinding and FragmentProfileSettingsBinding, and serves as the property key that
      // getBinding hands to the binding delegate.
      BindingPropertyReference bindingProperty = new BindingPropertyReference(ProfileSettingsFragment.class,
            "getBinding()Lcom/caltarex/vpn/databinding/FragmentProfileSettingsBinding;");
      $$delegatedProperties = new KProperty[]{bindingProperty};
   }

   public ProfileSettingsFragment() {
      // Supplies the fragment_profile_settings layout and then builds the view-model holder from
      // producers sharing one Lazy owner.
      super(R.layout.fragment_profile_settings);
      OwnerProducer ownerProducer = new OwnerProducer(this, 27);
      Lazy owner = CoreUtils.lazyOf(LazyMode.NONE, new ViewModelOwnerProducer(ownerProducer, 17));
      KClass viewModelClass = ClassReflection.classOf(VpnProfileSettingsViewModel.class);
      ViewModelProducer storeProducer = new ViewModelProducer(owner, 0);
      ViewModelProducer extrasProducer = new ViewModelProducer(owner, 1);
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, owner, 9);
      // Argument order is class, store, factory, extras; the cast in getViewModel relies on the
      // class being VpnProfileSettingsViewModel.
      this.viewModel = new ViewModelHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentProfileSettingsBinding binding = this.getBinding();
      // The subscription card's primary button uses the card's own setter rather than
      // setNamedOnClickListener.
      binding.subscriptionCard.button.setPrimaryButtonClickListener(new ProfileSettingsClickListener(this, 0));
      TextView subscriptionStatus = binding.subscriptionStatus;
      CoreHelpers.setNamedOnClickListener(subscriptionStatus, new ProfileSettingsClickListener(this, 1));
      AppCompatTextView resetPasswordButton = binding.resetPasswordButton;
      CoreHelpers.setNamedOnClickListener(resetPasswordButton, new ProfileSettingsClickListener(this, 2));
      AppCompatTextView logOutButton = binding.logOutButton;
      CoreHelpers.setNamedOnClickListener(logOutButton, new ProfileSettingsClickListener(this, 3));
      ProfileSettingsClickListener upgradeListener = new ProfileSettingsClickListener(this, 4);
      LargePromoBanner upgradeBanner = binding.upgradeBanner;
      // Each banner gets two listeners, one for its action button and one for its close button;
      // indices 4 to 7 keep all four distinct.
      upgradeBanner.setButtonOnClickListener(upgradeListener);
      upgradeBanner.setCloseBannerButtonOnClickListener(new ProfileSettingsClickListener(this, 5));
      ProfileSettingsClickListener alohaListener = new ProfileSettingsClickListener(this, 6);
      LargePromoBanner alohaBanner = binding.alohaBanner;
      alohaBanner.setButtonOnClickListener(alohaListener);
      alohaBanner.setCloseBannerButtonOnClickListener(new ProfileSettingsClickListener(this, 7));
      // A null action means nothing is scheduled; the cast assumes the delegate yields a
      // ProfileNavigationViewModel.
      AuthorizedProfileAction authAction = ((ProfileNavigationViewModel)this.profileViewModel.getValue()).authorizedAction;
      if (authAction != null && !this.authNavigated) {
         // The coroutine receives the action and this fragment, and is started through
         // launchWhenResumed instead of directly.
         CoreHelpers.launchWhenResumed(this, new ProfileNavigationCoroutine(authAction, this, null));
      }
   }

   @Override
   public final void observeViewModel() {
      // Six flows go to ProfileEventCallback indices 0 to 5, and bannerFlow and bannerState go to
      // ProfileDialogCallback indices 0 and 1; each runs in its own coroutine.
      AppScope.launch(this, null, null, new SubscriptionStatusCollector(this.getViewModel().subscriptionFlow, new ProfileEventCallback(this, 0), null), 3);
      AppScope.launch(this, null, null, new LoadingCollector(this.getViewModel().loadingFlow, new ProfileEventCallback(this, 1), null), 3);
      AppScope.launch(this, null, null, new ClientRequestCoroutine(this.getViewModel().errorFlow, new ProfileEventCallback(this, 2), null), 3);
      AppScope.launch(this, null, null, new SessionCoroutine(this.getViewModel().bannerFlow, new ProfileDialogCallback(this, 0), null), 3);
      AppScope.launch(this, null, null, new RetryCoroutine(this.getViewModel().dialogFlow, new ProfileEventCallback(this, 3), null), 3);
      AppScope.launch(this, null, null, new StatusCollector(this.getViewModel().statusFlow, new ProfileEventCallback(this, 4), null), 3);
      AppScope.launch(this, null, null, new BannerCollector(this.getViewModel().bannerState, new ProfileDialogCallback(this, 1), null), 3);
      AppScope.launch(this, null, null, new ProfileClientCollector(this.getViewModel().profileFlow, new ProfileEventCallback(this, 5), null), 3);
   }

   @Override
   public final void setupToolbar(Toolbar toolbar) {
      // The title comes from the shared resources module's R, not from com.caltarex.vpn.R.
      toolbar.setTitle(com.caltarex.resources.R.string.profile_section_name);
   }

   public final FragmentProfileSettingsBinding getBinding() {
      return (FragmentProfileSettingsBinding)this.binding.getValue(this, $$delegatedProperties[0]);
   }

   public final VpnProfileSettingsViewModel getViewModel() {
      return (VpnProfileSettingsViewModel)this.viewModel.getValue();
   }

   @Override
   public final void onStart() {
      super.onStart();
      VpnProfileSettingsViewModel vm = this.getViewModel();
      Context context = this.requireContext();
      // Launched in the view model's scope with the context captured here, so a new loader starts
      // on every onStart.
      AppScope.launch(CoreUtils.viewModelScope(vm), null, null, new ProfileVerificationLoader(vm, context, null), 3);
   }
}
