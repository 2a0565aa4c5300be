package app.framework.mvvm.arch.component.viewmodel.base

import androidx.lifecycle.ViewModel

/**
 * The root of the app's view models.
 */
abstract class ViewModelBase : ViewModel()
