package mask

import android.text.Editable
import android.text.TextWatcher

/** Lays the typed characters into the mask's template as the text changes. */
class MaskWatcher(private val mask: MaskPattern) : TextWatcher {
    private var editing = false
    private var text = ""

    /** The text as the mask last laid it out. */
    fun getMaskedText(): String = text

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        text = s.toString()
        val chars = s.filter { it.isLetterOrDigit() }
        val out = StringBuilder()
        var i = 0
        for (c in mask.template) {
            if (i >= chars.length) break
            if (c == mask.placeholder) out.append(chars[i++]) else out.append(c)
        }
        if (out.toString() != s.toString()) {
            editing = true
            s.replace(0, s.length, out)
            text = out.toString()
            editing = false
        }
    }
}
