package app.core

import android.graphics.Bitmap
import android.graphics.Color
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** 2FA enable, step 1: the password that the server exchanges for a new authenticator key. */
class EnterPasswordViewModel : ViewModel() {
    val password = MutableStateFlow("")
    /** String resource of the error under the field; null clears it. */
    @JvmField val errorFlow = MutableStateFlow<Int?>(null)
    @JvmField val loadingFlow = MutableStateFlow(false)
    /** The key the server answered. */
    @JvmField val successFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    @JvmField val navigationFlow = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
}

/** 2FA enable, step 2: the authenticator apps; carries the key on to the next step. */
class AuthenticatorAppsViewModel(val token: String) : ViewModel() {
    /** String resource of a message to show (e.g. no app and no store to open). */
    @JvmField val uiState = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    @JvmField val navigationFlow = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
}

/** The activity-wide part of the enable flow the apps screen shares (which app was picked). */
class AuthenticatorAppsOwnerViewModel : ViewModel() {
    var selectedPackage: String? = null
}

/**
 * 2FA enable, step 3: the key as text and as a QR image (otpauth URI drawn with ZXing), and an
 * Intent that hands the otpauth URI to an authenticator app.
 */
class AuthenticatorPrivateKeyViewModel(@JvmField val privateKey: String) : ViewModel() {
    val otpAuthUri: String = "otpauth://totp/VPN?secret=$privateKey&digits=6&period=30"
    @JvmField val exportIntent = Intent(Intent.ACTION_VIEW, Uri.parse(otpAuthUri))
    /** The fragment reads it only to check it is set before it counts the apps for exportIntent. */
    @JvmField val exportHelper: Any = exportIntent
    @JvmField val stateFlow = MutableStateFlow(qrBitmap(otpAuthUri, 512))
    @JvmField val navigationFlow = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    companion object {
        fun qrBitmap(text: String, size: Int): Bitmap {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        }
    }
}

/** The activity-wide part of the enable flow the key screen shares. */
class AuthenticatorPrivateKeyOwnerViewModel : ViewModel()

/** A 6-digit code screen: the typed code, its state, the confirm answer and the error. */
open class ConfirmationCodeBase : ViewModel() {
    /** True while a request runs. */
    @JvmField val codeState = MutableStateFlow(false)
    @JvmField val confirmationFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /** String resource of the error under the code; null clears it. */
    @JvmField val errorFlow = MutableStateFlow<Int?>(null)
}

open class ConfirmationCodeViewModel : ConfirmationCodeBase() {
    val code = MutableStateFlow("")
}

/** 2FA enable, step 4: the code from the authenticator app; the answer holds the backup code. */
class EnterConfirmationCodeViewModel : ConfirmationCodeViewModel() {
    @JvmField val backupFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
}

/** Regenerates the 2FA backup code from profile settings. */
class RegenerateBackupCodeViewModel : ViewModel() {
    @JvmField val newCodeFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** True while the request runs. */
    @JvmField val backupStateFlow = MutableSharedFlow<Boolean>(replay = 1)
    /** String resource of the error to show. */
    @JvmField val error = MutableSharedFlow<Int>(extraBufferCapacity = 1)
}

/** The activity-wide part of the backup-code screens (the last code shown). */
class BackupCodeOwnerViewModel : ViewModel() {
    var backupCode: String? = null
}

/**
 * Builds the view models that carry the key (kind 0: apps screen, 1: key screen, 2: regenerate
 * screen, which needs no key).
 */
class AuthenticatorNavAction(private val token: String, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> AuthenticatorAppsViewModel(token)
            2 -> RegenerateBackupCodeViewModel()
            else -> AuthenticatorPrivateKeyViewModel(token)
        } as T
}

/** 2FA enable, step 5: the backup code is shown; done is enabled once the user ticks it saved. */
class SaveBackupCodeViewModel : ViewModel() {
    @JvmField val checkedState = MutableStateFlow(false)
    /** Done's enabled state: on once the box is ticked. */
    val continueButtonState: Flow<Boolean> get() = checkedState

    fun onCheckedChanged(checked: Boolean) {
        checkedState.value = checked
    }
}
