package viewmodel

import androidx.lifecycle.ViewModel

/**
 * App-wide view model of the TV side; AppTVModules registers it, and it holds no state yet.
 */
class AppVM : ViewModel()
