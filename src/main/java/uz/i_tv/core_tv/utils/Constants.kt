package uz.i_tv.core_tv.utils

object Constants {
    /**
     * Stored by ordinal under "app_type", shared with the phone side's Constants.AppType: keep the
     * same order.
     */
    enum class AppType {
        TV, TV_BOX, PHONE, NONE
    }
}
