/*
 * Carries an error's numeric code, optional message and optional cause, and compares and hashes by
 * all three.
 */
package uz.i_tv.core_tv.model

class ErrorModel2(
    var code: Int = 0, var message: String? = null, val throwable: Throwable? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorModel2) return false

        if (code != other.code) return false
        if (message != other.message) return false
        // Throwable compares by identity unless a subclass overrides equals, so two separately
        // created but alike exceptions make the errors unequal.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // A null message or throwable adds 0, e.g. code 5 with neither gives (31*5+0)*31+0 = 4805.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ErrorModel(code=$code, message=$message, throwable=$throwable)"
    }
}
