// Stand-in for Material Components' text field, as Debian's aapt cannot read 1.12.0's resources (<macro> tags): the layout puts its hint and error on the field it wraps.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)

class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val input get() = getChildAt(0) as EditText
    var error: CharSequence? get() = input.error; set(value) { input.error = value }
    var hint: CharSequence? get() = input.hint; set(value) { input.hint = value }
}
