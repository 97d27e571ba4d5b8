/*
 * Models a verification that has already failed: the exception is built once at construction, and
 * evaluate then throws it, logs its message under the tag, or returns null, depending on the
 * mode's ordinal.
 */
package r8

import android.util.Log

class FailedVerification(val value: Any, val tag: String, val hint: String?, val logger: FlagCatalog, val verificationMode: Int) : KotlinIntrinsics() {
    val error: VerificationException

    init {
        val message = KotlinIntrinsics.createMessage(value, hint)
        val throwable = VerificationException(message)
        // Drops the two innermost frames from the stack trace recorded here.
        throwable.setStackTrace(throwable.stackTrace.drop(2).toTypedArray())
        this.error = throwable
    }

    override fun withMessage(message: String, validate: Condition): KotlinIntrinsics {
        return this
    }

    override fun evaluate(): Any? {
        val v = IntEnums.ordinal(this.verificationMode)
        if (v == 0) {
            throw error
        } else if (v != 1) {
            if (v != 2) {
                throw NoBranchMatchedException()
            }
            return null
        } else {
            Log.d(this.tag, KotlinIntrinsics.createMessage(this.value, this.hint))
            return null
        }
    }
}
