package app.core

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between the rows of the server list. */
class VpnServerItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
