/*
 * Holds the AppType enum that separates TV, TV box, phone and none.
 */
package uz.i_tv.core.utils

object Constants {
  enum class AppType {
    TV, TV_BOX, PHONE, NONE
  }
}
