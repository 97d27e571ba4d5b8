package app.core

/**
 * The rationale dialog's actions. Kind 0 (proceed): asks the system. Kind 1 (cancel): the request
 * ends denied. Kind 2 (dismiss): a dismiss without a button press also ends it denied.
 */
class RationaleDialogAction(
    private val flag: DismissFlag,
    private val requester: PermissionRequester,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(dialog: Any?) {
        when (kind) {
            0 -> {
                flag.handled = true
                requester.requestPermission()
            }
            1 -> {
                flag.handled = true
                requester.deny()
            }
            else -> if (!flag.handled) requester.deny()
        }
    }
}
