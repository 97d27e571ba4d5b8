/*
 * Shows a list of VPN servers. The constructor builds a VpnServerListAdapter around a ServerDiffer
 * and attaches a click handler. onViewCreated attaches the adapter to the RecyclerView and adds an
 * item decoration, and observeViewModel collects the view model's servers flow into the adapter
 * through a ReferenceAdapter. The adapter is a fragment field that outlives any one view, so it is
 * detached from the RecyclerView when the view lifecycle is destroyed.
 */
package com.caltarex.vpn.selectserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarex.vpn.R;
import com.caltarex.vpn.databinding.FragmentSelectVpnServerBinding;

import app.core.AppScope;
import app.core.BaseFragment;
import app.core.BindingPropertyReference;
import app.core.ClassReflection;
import app.core.CoreUtils;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import app.core.FragmentProducer;
import app.core.LazyMode;
import kotlin.Lazy;
import app.core.ReferenceAdapter;
import app.core.ServerDiffer;
import app.core.SimpleLambda;
import app.core.SuspendNetworkCollector;
import app.core.ViewActionHandler;
import app.core.ViewBindingDelegate;
import app.core.ViewModelFactoryProducer;
import app.core.ViewModelHolder;
import app.core.ViewModelOwnerProducer;
import app.core.ViewModelProducer;
import app.core.VpnServerBindingFunction;
import app.core.VpnServerItemDecoration;
import app.core.VpnServerListAdapter;
import app.core.VpnServerViewModel;

public final class SelectVpnServerFragment extends BaseFragment {

   public static final KProperty[] $$delegatedProperties;

   public final ViewModelHolder viewModel;

   public final ViewBindingDelegate binding;

   /**
    * Created once per fragment in the constructor, so the same instance is attached again each
    * time the view is recreated.
    */
   public final VpnServerListAdapter serverAdapter;

   static {
      BindingPropertyReference bindingProperty = new BindingPropertyReference(SelectVpnServerFragment.class,
            "getBinding()Lcom/caltarex/vpn/databinding/FragmentSelectVpnServerBinding;");
      $$delegatedProperties = new KProperty[]{bindingProperty};
   }

   public SelectVpnServerFragment() {
      super(R.layout.fragment_select_vpn_server);
      FragmentProducer ownerProducer = new FragmentProducer(this, 2);
      Lazy owner = CoreUtils.lazyOf(LazyMode.NONE, new ViewModelOwnerProducer(ownerProducer, 20));
      KClass viewModelClass = ClassReflection.classOf(VpnServerViewModel.class);
      ViewModelProducer storeProducer = new ViewModelProducer(owner, 6);
      ViewModelProducer extrasProducer = new ViewModelProducer(owner, 7);
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this, owner, 11);
      this.viewModel = new ViewModelHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      // Unlike the other fragments, the binding delegate is assigned in the constructor after the
      // view-model holder.
      this.binding = AppScope.viewBinding(this, VpnServerBindingFunction.INSTANCE, new SimpleLambda(17));
      ViewActionHandler clickHandler = new ViewActionHandler(this, 12);
      ServerDiffer differ = new ServerDiffer();
      VpnServerListAdapter adapter = new VpnServerListAdapter(differ);
      // The handler is passed as a Function1, so the adapter invokes it with one argument.
      adapter.setListener((Function1) clickHandler);
      this.serverAdapter = adapter;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      final RecyclerView recyclerView = ((FragmentSelectVpnServerBinding)this.binding.getValue(this, $$delegatedProperties[0])).recyclerView;
      recyclerView.setAdapter(this.serverAdapter);
      // Setting the adapter to null on view destruction makes RecyclerView unregister its observer
      // from the long-lived adapter; without this, the destroyed view would stay reachable through
      // the serverAdapter field.
      this.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public void onDestroy(LifecycleOwner owner) {
            recyclerView.setAdapter(null);
         }
      });
      // getContext returns null when the fragment is not attached, and then no decoration is
      // added.
      Context context = this.getContext();
      if (context != null) {
         ((FragmentSelectVpnServerBinding)this.binding.getValue(this, $$delegatedProperties[0])).recyclerView.addItemDecoration(new VpnServerItemDecoration(context));
      }
   }

   @Override
   public final void observeViewModel() {
      // Items from the servers flow reach the adapter through the ReferenceAdapter wrapper, and
      // the adapter's ServerDiffer decides which rows change.
      AppScope.launch(this, null, null, new SuspendNetworkCollector(((VpnServerViewModel)this.viewModel.getValue()).servers, new ReferenceAdapter(this.serverAdapter, 6), null), 3);
   }

   @Override
   public final void setupToolbar(Toolbar toolbar) {
      // The title comes from com.caltarex.vpn.R.
      toolbar.setTitle(R.string.vpn_select_server_title);
   }
}
