package app.core

import android.content.Intent

/** The system's VPN consent intent (VpnService.prepare) a VpnPermissionRequest launches. */
class ProfileIntent(val intent: Intent)
