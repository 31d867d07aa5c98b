package uz.i_tv.core.core.viewmodel

/**
 * The base view model some screens name from this package; it is uz.i_tv.core.core.BaseViewModel.
 */
typealias BaseViewModel = uz.i_tv.core.core.BaseViewModel
