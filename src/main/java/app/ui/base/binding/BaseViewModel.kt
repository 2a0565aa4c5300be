/*
 * Base ViewModel with two LiveData signals: finishEvent closes the host activity on true, and
 * resultState drives the loading dialog.
 */
package app.ui.base.binding

import androidx.lifecycle.MutableLiveData
import app.framework.mvvm.arch.component.viewmodel.base.ViewModelBase
import app.model.NamedFlag

/**
 * 基础的ViewModel
 * 处理加载资源情况
 */
abstract class BaseViewModel : ViewModelBase() {
    val finishEvent = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<NamedFlag>()
}
