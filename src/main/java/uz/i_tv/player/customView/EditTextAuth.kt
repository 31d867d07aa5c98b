/*
 * Inflates a layout into this LinearLayout, holds the TextInputLayout found in it, and configures
 * that layout's inner EditText from XML attributes during construction. Settings for hint, email
 * type, input type, line limit and password toggle are applied in a fixed order, because each
 * later setter can overwrite what an earlier one set. Callers then reach the field through the
 * getters and through the error and hint setters.
 */
package uz.i_tv.player.customView

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import uz.i_tv.player.R
import uz.i_tv.player.R.styleable as Styleable

class EditTextAuth(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private lateinit var editText: TextInputLayout


    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        editText = LayoutInflater.from(context).inflate(R.layout.edit_text_auth, this)
            .findViewById<TextInputLayout>(R.id.authEditText)
        val styles = context.obtainStyledAttributes(attrs, Styleable.EditTextAuth, 0, 0)
        // Gives the keyboard a Done action for every instance.
        editText.editText?.apply { imeOptions = EditorInfo.IME_ACTION_DONE }

        // The hint_text attribute is required: without it the non-null assertion throws during
        // inflation.
        setHintText(styles.getString(R.styleable.EditTextAuth_hint_text)!!)

        setEmailType(styles.getBoolean(R.styleable.EditTextAuth_isEmail, false))
        // Runs after setEmailType, so this value replaces the email input type; without the
        // attribute the field keeps the type it has.
        setInputType(styles.getInt(R.styleable.EditTextAuth_inputType, editText.editText!!.inputType))
        // One line when the attribute is absent. These run after setInputType and in this order,
        // because setting the input type or the single-line mode resets the line count.
        setIsSingleLines(styles.getInteger(R.styleable.EditTextAuth_maxLines, 1) <= 1)
        // For example, maxLines="3" turns off single-line mode and allows three lines, while an
        // absent attribute gives one line in single-line mode.
        setMaxLines(styles.getInteger(R.styleable.EditTextAuth_maxLines, 1))
        // Last, because the single-line mode replaces the masking of a password.
        setPasswordEnabled(styles.getBoolean(R.styleable.EditTextAuth_isPassword, false))
        // Recycled only after every attribute has been read from it.
        styles.recycle()
    }

    private fun setIsSingleLines(isSingleLines: Boolean) {
        if (isSingleLines) {
            editText.editText?.isSingleLine = isSingleLines
        } else {
            editText.editText?.isSingleLine = isSingleLines
        }
    }


    /**
     * Enabling sets a text-password input type and a visibility toggle icon; disabling only
     * removes the end icon and keeps the input type set earlier.
     */
    private fun setPasswordEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            editText.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText.endIconMode = END_ICON_PASSWORD_TOGGLE
        } else
            editText.endIconMode = END_ICON_NONE
    }

    /**
     * False leaves the current input type untouched.
     */
    private fun setEmailType(isEnabled: Boolean) {
        if (isEnabled) editText.editText!!.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    private fun setInputType(inputType: Int) {
        editText.editText?.inputType = inputType
    }

    private fun setMaxLines(maxLines: Int) {
        editText.editText?.maxLines = maxLines
    }

    /**
     * Throws if the inflated TextInputLayout has no inner EditText.
     */
    fun getEditText(): EditText = editText.editText!!

    fun getText() = editText.editText?.text.toString()

    /**
     * Passing null clears the error shown under the field.
     */
    fun setErrorText(error: String?) {
        editText.error = error
    }

    /**
     * The hint is set on the TextInputLayout, not on the inner EditText.
     */
    fun setHintText(hint: String) {
        editText.hint = hint
    }
}
