/*
 * Lists VPN countries in a RecyclerView. onViewCreated gives the list a LinearLayoutManager,
 * registers a CountriesAdapterDelegate that reports choices through ChooseCountryCallback, and
 * attaches the adapter with a DefaultItemAnimator. observeViewModel connects AlohaVpn's server
 * list and selected server to two ChooseCountryObserver instances, told apart by the arguments 0
 * and 1.
 */
package com.caltarex.vpn.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltarex.vpn.R
import com.caltarex.vpnsdk.AlohaVpn
import countries.CountriesAdapterDelegate
import injection.SupportInjection
import javax.inject.Inject
import managers.CountriesListProvider
import recycler.CountriesAdapter
import screens.BaseVpnFragment
import screens.ChooseCountryCallback
import screens.ChooseCountryObserver
import servers.SelectedServerAdapter
import servers.ServerListAdapter

class ChooseCountryFragment : BaseVpnFragment() {

    @Inject
    lateinit var viewModel: CountriesListProvider

    @Inject
    lateinit var serverListAdapter: ServerListAdapter

    @Inject
    lateinit var selectedServerAdapter: SelectedServerAdapter

    /**
     * Created once per fragment instance rather than once per view, so the same adapter is
     * attached again whenever the view is recreated.
     */
    private val countryAdapter = CountriesAdapter()

    override val rootLayout: ViewGroup
        get() = view?.findViewById<ViewGroup>(R.id.rootLayout)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the injected fields are read; they are lateinit and throw if read before
        // injection.
        SupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { findNavController().popBackStack() }

        val layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // The delegate gets the context, a callback bound to this fragment, and the value 1.
        countryAdapter.addDelegate(
            CountriesAdapterDelegate(
                requireContext(),
                ChooseCountryCallback(this),
                1
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = countryAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator =
            DefaultItemAnimator()
    }

    override fun observeViewModel() {
        // Both observers are registered with this fragment as the first argument to e, the server
        // list with 0 and the selected server with 1.
        AlohaVpn.getServersList().e(this, ChooseCountryObserver(this, 0))
        AlohaVpn.getSelectedServer().e(this, ChooseCountryObserver(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
