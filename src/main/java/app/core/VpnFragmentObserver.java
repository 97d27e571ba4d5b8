/*
 * Feeds three kinds of emitted values into the VPN screen's views, using bindingIndex to pick both
 * the emit branch and the fragment method reference that getFunctionDelegate returns. The status
 * branch fades in the status container and styles the label from the view state. It also toggles
 * the IP label, text and icon, and starts or cancels the dots job kept in
 * fragment.connectingDotsJob. The server branch sets the title and maps the server id to a
 * drawable loaded through Coil, then hands a second icon view to a loader built from the server.
 * The button branch shows exactly one of the connect and disconnect buttons and sets the progress
 * button's state, and every branch returns Unit.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.caltarex.component.button.ProgressButton;
import com.caltarex.vpn.R;
import com.caltarex.vpn.databinding.FragmentVpnBinding;
import com.caltarex.vpn.main.VpnConnectButtonState;
import com.caltarex.vpn.main.VpnFragment;
import com.caltarex.vpncore.data.VpnServer;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import kotlin.Function;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlin.reflect.KProperty;

/**
 * One class serves three collectors, chosen by bindingIndex: 0 is connection status, 1 is current
 * server, and any other value is the connect button state. Identity comes from the function
 * reference, so equals and hashCode follow getFunctionDelegate.
 */
public final class VpnFragmentObserver implements Function2Callback, FunctionAdapter {
    /**
     * Fixed at construction, so one instance always runs the same emit branch and keeps a stable
     * hash. Any value other than 0 or 1, such as 2 or -1, selects the button branch.
     */
    public final int bindingIndex;
    /**
     * Supplies the view binding for every branch and owns connectingDotsJob, the only state here
     * that persists between emissions.
     */
    public final VpnFragment fragment;

    /**
     * The index is stored as given, with no range check.
     */
    public VpnFragmentObserver(VpnFragment vpnFragment, int index) {
        super();
        this.bindingIndex = index;
        this.fragment = vpnFragment;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Each index must name the fragment method whose work the matching emit branch
        // performs, because equality and hashing depend on this reference.
        switch(this.bindingIndex) {
            case 0: {
                return new FunctionReferenceImpl(2, this.fragment, VpnFragment.class, "applyConnectionStatus", "applyConnectionStatus(Lcom/caltarex/vpn/main/CurrentIpViewState;)V", 4);
            }
            case 1: {
                return new FunctionReferenceImpl(2, this.fragment, VpnFragment.class, "applyCurrentVpnServer", "applyCurrentVpnServer(Lcom/caltarex/vpncore/data/VpnServer;)V", 4);
            }
            default: {
                return new FunctionReferenceImpl(2, this.fragment, VpnFragment.class, "applyVpnConnectButtonState", "applyVpnConnectButtonState(Lcom/caltarex/vpn/main/VpnConnectButtonState;)V", 4);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // All branches are the same. Two observers are equal when their references are equal, and
        // any object that is not both a Function2Callback and a FunctionAdapter is never equal.
        switch(this.bindingIndex) {
            case 0: {
                // getFunctionDelegate builds a new reference object on each call, so this
                // comparison depends on the references comparing by value, not by identity.
                return other instanceof Function2Callback && other instanceof FunctionAdapter ? this.getFunctionDelegate().equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
            }
            case 1: {
                return other instanceof Function2Callback && other instanceof FunctionAdapter ? this.getFunctionDelegate().equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
            }
            default: {
                return other instanceof Function2Callback && other instanceof FunctionAdapter ? this.getFunctionDelegate().equals(((FunctionAdapter)other).getFunctionDelegate()) : false;
            }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Set to Unit by every branch. The continuation is never passed on, so no branch suspends
        // and emit completes at once.
        Object result;
        switch(this.bindingIndex) {
            case 0: {
                // The cast lets null through; a null state skips every view update below but still
                // returns Unit.
                CurrentIpViewState viewState = (CurrentIpViewState)value;
                KProperty[] properties = VpnFragment.$$delegatedProperties;
                if(viewState != null) {
                    View connectionStatusContainer = this.fragment.getBinding().connectionStatusContainer;
                    // 0 is View.VISIBLE, so the fade-in is called only for a hidden or gone
                    // container. A repeat emission while the container is already shown leaves it
                    // alone.
                    if(connectionStatusContainer.getVisibility() != 0) {
                        ViewUtils.fadeVisibility(this.fragment.getBinding().connectionStatusContainer, true);
                    }

                    // Text, colors, padding and dots are reapplied on every emission, even when
                    // the state matches the previous one.
                    MaterialTextView statusText = this.fragment.getBinding().connectionStatusLabel;
                    statusText.setText(viewState.getText());
                    Context context = statusText.getContext();
                    // Background tint and text color come from resource ids on the view state,
                    // resolved against the label's own context so they follow its theme.
                    statusText.setBackgroundTintList(CoreHelpers.getThemeColorStateList(context, viewState.getBackgroundColorRes()));
                    Context textContext = statusText.getContext();
                    statusText.setTextColor(CoreHelpers.resolveThemeColor(textContext, viewState.getTextColorRes()));
                    boolean isConnecting = viewState instanceof ConnectingIpViewState;
                    // End padding is zero while connecting and 6 dp converted to pixels otherwise,
                    // so it changes together with the dots view shown on the next line.
                    int endPadding = isConnecting ? 0 : CoroutineUtils.dpToPx(6);
                    statusText.setPaddingRelative(statusText.getPaddingStart(), statusText.getPaddingTop(), endPadding, statusText.getPaddingBottom());
                    View connectingDots = this.fragment.getBinding().connectingDots;
                    // 0 is VISIBLE and 8 is GONE, so the dots take no layout space outside the
                    // connecting state.
                    connectingDots.setVisibility((isConnecting ? 0 : 8));
                    // Leaving the connecting state cancels the running dots job and drops the
                    // reference, so a later non-connecting emission finds null and does nothing
                    // more here.
                    if(!isConnecting) {
                        Job dotsJob = this.fragment.connectingDotsJob;
                        if(dotsJob != null) {
                            dotsJob.cancel(null);
                        }

                        this.fragment.connectingDotsJob = null;
                    }

                    if(isConnecting) {
                        // Animated trailing dots while connecting
                        List dots = ListUtils.asList(new String[]{"", ".", "..", "..."});
                        // Any earlier job is cancelled first, so repeated connecting emissions
                        // never leave two dots jobs running; each such emission restarts the
                        // animation in a new job.
                        Job dotsJob = this.fragment.connectingDotsJob;
                        if(dotsJob != null) {
                            dotsJob.cancel(null);
                        }

                        // The new job is stored on the fragment so the non-connecting path above
                        // can cancel it on a later emission.
                        this.fragment.connectingDotsJob = AppScope.launch(this.fragment, null, null, new VpnStatusTextAnimation(dots, this.fragment, null), 3);
                    }

                    // The IP section runs for both connecting and non-connecting states and reads
                    // the binding once for its three views.
                    FragmentVpnBinding binding = this.fragment.getBinding();
                    View ipLabel = binding.ipLabel;
                    // 4 is INVISIBLE, so the IP label keeps its space when there is no address,
                    // unlike the IP text below, which becomes GONE (8).
                    ipLabel.setVisibility((viewState.getIpAddress() == null ? 4 : 0));
                    MaterialTextView ipText = binding.currentIp;
                    ipText.setText(viewState.getIpAddress());
                    Integer iconRes = viewState.getIconRes();
                    // A null icon resource falls back to id 0.
                    int iconResId = iconRes != null ? iconRes.intValue() : 0;
                    binding.currentIpIcon.setImageResource(iconResId);
                    // Starts as GONE and becomes VISIBLE only when an address is present; for
                    // example, a null address hides the text after it has been set to null.
                    int ipTextVisibility = 8;
                    if(viewState.getIpAddress() != null) {
                        ipTextVisibility = 0;
                    }

                    ipText.setVisibility(ipTextVisibility);
                }

                result = UnitValue.UNIT;
                break;
            }
            case 1: {
                // The server value is not null-checked, so a null emission fails at getTitle. The
                // id must also be non-null, since a Java switch on a null String throws
                // NullPointerException.
                VpnServer server = (VpnServer)value;
                KProperty[] properties = VpnFragment.$$delegatedProperties;
                // The title is set before the image lookup, so it changes even when the id has no
                // drawable of its own.
                this.fragment.getBinding().currentServerTitle.setText(server.getTitle());
                VpnMainViewModel viewModel = this.fragment.getViewModel();
                String id = server.getId();
                AppCompatImageView image = this.fragment.getBinding().image;
                int serverImageRes;
                // A String switch matches by equals, so ids are case-sensitive and must match
                // exactly: "de" gets de_server, while "DE" or "xx" fall to default_server.
                switch(id) {
                    case "fastest_server":
                        serverImageRes = R.drawable.premium_server;
                        break;
                    case "ad":
                        serverImageRes = R.drawable.ad_server;
                        break;
                    case "ae":
                        serverImageRes = R.drawable.ae_server;
                        break;
                    case "al":
                        serverImageRes = R.drawable.al_server;
                        break;
                    case "am":
                        serverImageRes = R.drawable.am_server;
                        break;
                    case "ar":
                        serverImageRes = R.drawable.ar_server;
                        break;
                    case "at":
                        serverImageRes = R.drawable.at_server;
                        break;
                    case "au":
                        serverImageRes = R.drawable.au_server;
                        break;
                    case "az":
                        serverImageRes = R.drawable.az_server;
                        break;
                    case "ba":
                        serverImageRes = R.drawable.ba_server;
                        break;
                    case "bd":
                        serverImageRes = R.drawable.bd_server;
                        break;
                    case "be":
                        serverImageRes = R.drawable.be_server;
                        break;
                    case "bg":
                        serverImageRes = R.drawable.bg_server;
                        break;
                    case "br":
                        serverImageRes = R.drawable.br_server;
                        break;
                    case "ca":
                        serverImageRes = R.drawable.ca_server;
                        break;
                    case "ch":
                        serverImageRes = R.drawable.ch_server;
                        break;
                    case "cl":
                        serverImageRes = R.drawable.cl_server;
                        break;
                    case "co":
                        serverImageRes = R.drawable.co_server;
                        break;
                    case "cr":
                        serverImageRes = R.drawable.cr_server;
                        break;
                    case "cy":
                        serverImageRes = R.drawable.cy_server;
                        break;
                    case "cz":
                        serverImageRes = R.drawable.cz_server;
                        break;
                    case "de":
                        serverImageRes = R.drawable.de_server;
                        break;
                    case "dk":
                        serverImageRes = R.drawable.dk_server;
                        break;
                    case "dz":
                        serverImageRes = R.drawable.dz_server;
                        break;
                    case "ec":
                        serverImageRes = R.drawable.ec_server;
                        break;
                    case "ee":
                        serverImageRes = R.drawable.ee_server;
                        break;
                    case "eg":
                        serverImageRes = R.drawable.eg_server;
                        break;
                    case "es":
                        serverImageRes = R.drawable.es_server;
                        break;
                    case "fi":
                        serverImageRes = R.drawable.fi_server;
                        break;
                    case "fr":
                        serverImageRes = R.drawable.fr_server;
                        break;
                    case "gb":
                        serverImageRes = R.drawable.gb_server;
                        break;
                    case "gr":
                        serverImageRes = R.drawable.gr_server;
                        break;
                    case "gt":
                        serverImageRes = R.drawable.gt_server;
                        break;
                    case "hk":
                        serverImageRes = R.drawable.hk_server;
                        break;
                    case "hr":
                        serverImageRes = R.drawable.hr_server;
                        break;
                    case "hu":
                        serverImageRes = R.drawable.hu_server;
                        break;
                    case "id":
                        serverImageRes = R.drawable.id_server;
                        break;
                    case "ie":
                        serverImageRes = R.drawable.ie_server;
                        break;
                    case "il":
                        serverImageRes = R.drawable.il_server;
                        break;
                    case "im":
                        serverImageRes = R.drawable.im_server;
                        break;
                    case "in":
                        serverImageRes = R.drawable.in_server;
                        break;
                    case "is":
                        serverImageRes = R.drawable.is_server;
                        break;
                    case "it":
                        serverImageRes = R.drawable.it_server;
                        break;
                    case "jp":
                        serverImageRes = R.drawable.jp_server;
                        break;
                    case "ke":
                        serverImageRes = R.drawable.ke_server;
                        break;
                    case "kh":
                        serverImageRes = R.drawable.kh_server;
                        break;
                    case "kr":
                        serverImageRes = R.drawable.kr_server;
                        break;
                    case "kz":
                        serverImageRes = R.drawable.kz_server;
                        break;
                    case "lt":
                        serverImageRes = R.drawable.lt_server;
                        break;
                    case "lu":
                        serverImageRes = R.drawable.lu_server;
                        break;
                    case "lv":
                        serverImageRes = R.drawable.lv_server;
                        break;
                    case "ly":
                        serverImageRes = R.drawable.ly_server;
                        break;
                    case "ma":
                        serverImageRes = R.drawable.ma_server;
                        break;
                    case "md":
                        serverImageRes = R.drawable.md_server;
                        break;
                    case "mk":
                        serverImageRes = R.drawable.mk_server;
                        break;
                    case "mm":
                        serverImageRes = R.drawable.mm_server;
                        break;
                    case "mt":
                        serverImageRes = R.drawable.mt_server;
                        break;
                    case "mx":
                        serverImageRes = R.drawable.mx_server;
                        break;
                    case "my":
                        serverImageRes = R.drawable.my_server;
                        break;
                    case "ng":
                        serverImageRes = R.drawable.ng_server;
                        break;
                    case "nl":
                        serverImageRes = R.drawable.nl_server;
                        break;
                    case "no":
                        serverImageRes = R.drawable.no_server;
                        break;
                    case "np":
                        serverImageRes = R.drawable.np_server;
                        break;
                    case "pa":
                        serverImageRes = R.drawable.pa_server;
                        break;
                    case "pe":
                        serverImageRes = R.drawable.pe_server;
                        break;
                    case "ph":
                        serverImageRes = R.drawable.ph_server;
                        break;
                    case "pk":
                        serverImageRes = R.drawable.pk_server;
                        break;
                    case "pl":
                        serverImageRes = R.drawable.pl_server;
                        break;
                    case "pr":
                        serverImageRes = R.drawable.pr_server;
                        break;
                    case "pt":
                        serverImageRes = R.drawable.pt_server;
                        break;
                    case "ro":
                        serverImageRes = R.drawable.ro_server;
                        break;
                    case "rs":
                        serverImageRes = R.drawable.rs_server;
                        break;
                    case "ru":
                        serverImageRes = R.drawable.ru_server;
                        break;
                    case "se":
                        serverImageRes = R.drawable.se_server;
                        break;
                    case "sg":
                        serverImageRes = R.drawable.sg_server;
                        break;
                    case "si":
                        serverImageRes = R.drawable.si_server;
                        break;
                    case "sk":
                        serverImageRes = R.drawable.sk_server;
                        break;
                    case "th":
                        serverImageRes = R.drawable.th_server;
                        break;
                    case "tn":
                        serverImageRes = R.drawable.tn_server;
                        break;
                    case "tr":
                        serverImageRes = R.drawable.tr_server;
                        break;
                    case "tw":
                        serverImageRes = R.drawable.tw_server;
                        break;
                    case "ua":
                        serverImageRes = R.drawable.ua_server;
                        break;
                    case "us":
                        serverImageRes = R.drawable.us_server;
                        break;
                    case "uy":
                        serverImageRes = R.drawable.uy_server;
                        break;
                    case "vn":
                        serverImageRes = R.drawable.vn_server;
                        break;
                    case "za":
                        serverImageRes = R.drawable.za_server;
                        break;
                    // Non-country ids are matched in the exact case shown, so "tor" in lower case
                    // would get default_server.
                    case "P2P":
                        serverImageRes = R.drawable.p2p_server;
                        break;
                    case "TOR":
                        serverImageRes = R.drawable.tor_server;
                        break;
                    // "ru 2" reuses the same drawable as "ru".
                    case "ru 2":
                        serverImageRes = R.drawable.ru_server;
                        break;
                    case "DNS based Ad Block":
                        serverImageRes = R.drawable.adblock_server;
                        break;
                    // Any id not listed above gets the generic default_server drawable.
                    default:
                        serverImageRes = R.drawable.default_server;
                        break;
                }

                // Boxed because the request builder data takes an Object.
                Integer serverImage = serverImageRes;
                // The request is enqueued, so the image view is filled asynchronously after emit
                // returns.
                ImageLoader imageLoader = Coil.imageLoader(image.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
                // The boxed resource id is the request data, and the image view itself is the
                // target.
                builder.data(serverImage);
                builder.target(image);
                // default_server is also the error image, matching the switch fallback when the
                // load fails.
                builder.error(R.drawable.default_server);
                imageLoader.enqueue(builder.build());
                // The second image view is updated separately by a loader chosen from the server
                // object itself, not from the id switch above.
                ServerIconLoader serverIconLoader = ServerIconLoaderFactory.create(server);
                AppCompatImageView currentServerImageIcon = this.fragment.getBinding().currentServerImageIcon;
                serverIconLoader.load(currentServerImageIcon);
                result = UnitValue.UNIT;
                break;
            }
            default: {
                // A null button state is allowed: it is not DISCONNECT, so the connect button
                // shows, and it maps to index -1, which yields ENABLED.
                VpnConnectButtonState vpnConnectButtonState = (VpnConnectButtonState)value;
                KProperty[] properties = VpnFragment.$$delegatedProperties;
                View connectButton = this.fragment.getBinding().connectButton;
                // Visible (0) for every state except DISCONNECT, which shows the disconnect button
                // instead. The two checks are exact opposites, so exactly one button is visible at
                // a time.
                connectButton.setVisibility(((((vpnConnectButtonState != VpnConnectButtonState.DISCONNECT ? 1 : 0)) != 0 ? 0 : 8)));
                View disconnectButton = this.fragment.getBinding().disconnectButton;
                disconnectButton.setVisibility(((vpnConnectButtonState == VpnConnectButtonState.DISCONNECT ? 0 : 8)));
                // Same connectButton view as above, now driven through its ProgressButton state.
                ProgressButton progressButton = this.fragment.getBinding().connectButton;
                int buttonStateIndex;
                if(vpnConnectButtonState == null) {
                    buttonStateIndex = -1;
                }
                else {
                    // The switch map turns the enum ordinal into a small index; the code below
                    // relies only on the values 1 and 2.
                    buttonStateIndex = VpnConnectButtonStateMap.$SwitchMap$com$caltarex$vpn$main$VpnConnectButtonState[vpnConnectButtonState.ordinal()];
                }

                // Index 1 gives PROGRESS, 2 gives DISABLED, and any other value, including -1 for
                // null, gives ENABLED.
                progressButton.setState(buttonStateIndex != 1 ? buttonStateIndex != 2 ? ProgressButton.State.ENABLED : ProgressButton.State.DISABLED : ProgressButton.State.PROGRESS);
                result = UnitValue.UNIT;
                break;
            }
        }

        // Unit from every branch, including a null status state.
        return result;
    }

    @Override
    public final int hashCode() {
        // Same in every branch; hashing through getFunctionDelegate keeps it consistent with equals.
        switch(this.bindingIndex) {
            case 0: {
                return this.getFunctionDelegate().hashCode();
            }
            case 1: {
                return this.getFunctionDelegate().hashCode();
            }
            default: {
                return this.getFunctionDelegate().hashCode();
            }
        }
    }
}
