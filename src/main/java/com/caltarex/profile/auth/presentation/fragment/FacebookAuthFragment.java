/*
 * Runs a Facebook OAuth dialog inside a modal window. When the view is ready it shows a progress
 * indicator, builds the authorization URL with a fresh random state value, opens a web dialog
 * obtained from the service locator, and places that dialog's web view in the window's container.
 * The first callback passed to the dialog hides the progress indicator again. observeViewModel
 * collects the view model's auth state stream, and popWithResult hands a result bundle to a block
 * that runs only once the fragment is started.
 */
package com.caltarex.profile.auth.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.caltarex.modal.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.net.URLEncoder;
import java.util.UUID;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BillingController;
import app.core.BindingPropertyReference;
import app.core.CollectAuthStateJob;
import app.core.DefaultFactoryProducer;
import app.core.DispatchLambda;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.FacebookAuthViewModel;
import app.core.FacebookBindingFactory;
import app.core.FacebookCallback;
import app.core.FacebookConfig;
import app.core.FragmentActionCallback;
import com.caltarex.modal.databinding.FragmentModalWindowBinding;
import app.core.FragmentOwnerLambda;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import app.core.LazyInitializer;
import app.core.LazyMode;
import app.core.OwnerProducer;
import app.core.PackageQueries;
import app.core.ReferenceAdapter;
import app.core.ServiceLocator;
import app.core.ViewBindingDelegate;
import androidx.lifecycle.ViewModelLazy;
import app.core.WebAuthDialog;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import app.core.PopWithResultBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class FacebookAuthFragment extends BaseFragment {

  public static final KProperty[] $$delegatedProperties;
  /**
   * Set in onViewReady to the controller returned by the web dialog; null until then.
   */
  public BillingController authClient;
  public final ViewModelLazy viewModel$delegate;
  public final ViewBindingDelegate binding$delegate;

  public FacebookAuthFragment() {
    super(R.layout.fragment_modal_window);
    var ownerProducer$iv = new FragmentOwnerLambda(this, 14);
    var owner$iv = LazyKt.lazy(LazyMode.NONE,
      new LazyInitializer(ownerProducer$iv, 9));

    // Resolved lazily through ViewModelLazy; the store, factory and extras producers share one
    // lazily created owner.
    this.viewModel$delegate = new ViewModelLazy(
      JvmClassMapping.getKotlinClass(FacebookAuthViewModel.class),
      new OwnerProducer(owner$iv, 16),
      new DefaultFactoryProducer(this, owner$iv, 3),
      new OwnerProducer(owner$iv, 17)
    );

    this.binding$delegate = AppScope.viewBinding(this,
      FacebookBindingFactory.FACTORY,
      new FacebookCallback(this, 1));
  }

  @Override
  public final void onViewReady(View view, Bundle savedInstanceState) {
    // URLEncoder.encode declares a checked exception, so the whole body is wrapped and any
    // Throwable is rethrown unchanged through sneakyThrow instead of being declared.
    try {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewReady(view, savedInstanceState);
      KProperty[] properties = FacebookAuthFragment.$$delegatedProperties;
      KProperty bindingProperty = properties[0];
      ViewBindingDelegate bindingDelegate = this.binding$delegate;
      CircularProgressIndicator progressIndicator =
        ((FragmentModalWindowBinding) bindingDelegate.getValue(this, bindingProperty)).progress;
      // Shows the progress indicator, honoring its show delay
      progressIndicator.show();
      // Looked up by class from the root scope of the app's service locator, with a null
      // qualifier.
      WebAuthDialog webAuthDialog = (WebAuthDialog) ((ServiceLocator) AppScope.serviceContainer().locator)
        .rootScope.get(JvmClassMapping.getKotlinClass(WebAuthDialog.class), null);
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      FacebookAuthViewModel viewModel = (FacebookAuthViewModel) viewModel$delegate.getValue();
      // OAuth state parameter, which the provider echoes back on redirect. Every view creation
      // writes a new random UUID to this static field and replaces any earlier value.
      PackageQueries.oauthState = UUID.randomUUID().toString();
      String clientId = FacebookConfig.getClientId();
      String redirectUri = FacebookConfig.getRedirectUri();
      Intrinsics.checkNotNullParameter(redirectUri, "<this>");
      // Encodes the redirect URI as a query value so characters such as ':' and '/' don't break
      // the dialog URL; the client id is appended without encoding. The query also asks for a
      // token response with the email scope and carries the state generated above.
      String encodedRedirectUri = URLEncoder.encode(redirectUri, "UTF-8");
      Intrinsics.checkNotNullExpressionValue(encodedRedirectUri, "encode(...)");
      // The returned controller is kept in authClient, and its view is then inserted at index 0 of
      // the container, below the progress indicator in drawing order.
      BillingController client = authClient = webAuthDialog.open(context,
        FacebookConfig.getDialogUrl() + "?client_id=" + clientId + "&redirect_uri=" + encodedRedirectUri
          + "&auth_type=rerequest&response_type=token&scope=email&state=" + PackageQueries.oauthState,
        () -> { hideProgressBar(); return Unit.INSTANCE; },
        new DispatchLambda(6), new FragmentActionCallback(this, 8), new FacebookCallback(this, 0));

      ((FragmentModalWindowBinding) bindingDelegate.getValue(this, properties[0]))
        .container.addView((WebView) client.getPurchasesFlow(), 0);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads the binding on each call. onViewReady passes this to the dialog as the callback that
   * ends the loading state.
   */
  public final void hideProgressBar() {
    ((FragmentModalWindowBinding) binding$delegate.getValue(this, $$delegatedProperties[0])).progress.hide();
  }

  public final Job popWithResult(Bundle result) {
    // launchWhenStarted suspends the block while the lifecycle is below STARTED, so the result is
    // delivered only once the fragment is started. The returned Job can cancel it.
    return LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new PopWithResultBlock(this, result, null));
  }

  @Override
  public final void observeViewModel() {
    MutableSharedFlow authState = ((FacebookAuthViewModel) viewModel$delegate.getValue()).authState;
    ReferenceAdapter authCallback = new ReferenceAdapter(this, 1);
    // Each emission of the auth state goes to the callback adapter through a collector launched
    // against this fragment.
    AppScope.launch(this, null, null, new CollectAuthStateJob(authState, authCallback, null), 3);
  }

  @Override
  public final void setupToolbar(Toolbar toolbar) {
    Intrinsics.checkNotNullParameter(toolbar, "toolbar");
    // The title comes from the auth module's resources, not from the modal module whose layout and
    // binding this fragment uses.
    toolbar.setTitle(com.caltarex.profile.auth.R.string.facebook_label);
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original Throwable is thrown as it is. The
    // RuntimeException return type never yields a value; it lets callers write throw
    // sneakyThrow(...) so the compiler treats that path as ending.
    throw (T) thrown;
  }

  static {
    // Index 0 of the resulting array is the property passed to the binding delegate wherever the
    // binding is read.
    BindingPropertyReference bindingProperty = new BindingPropertyReference(
      FacebookAuthFragment.class,
      "getBinding()Lcom/caltarex/modal/databinding/FragmentModalWindowBinding;");
    $$delegatedProperties = new KProperty[]{bindingProperty};
  }

}
