/*
 * Each operator option carries a fixed numeric id: 1, 2 or 3.
 */
package uz.i_tv.core_old.model

enum class MobileOperator(val id: Int) {
    ALL_PROVIDERS(1), UMS(2), UCELL(3)
}
