package mask

import com.santalu.maskara.MaskStyle

/** An input mask: [placeholder] marks where a typed character goes in [template]. */
data class MaskPattern(val template: String, val placeholder: Char, val style: MaskStyle)
