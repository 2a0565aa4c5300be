package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** The result of a dialog's buttons: a result code. */
class BtnInterfaceObserver(fragment: Fragment) : ReactiveFragmentResultObserver<Int>(fragment) {

    fun postResult(code: Int) = onResult(code)

    /** Adds [page] to [containerId] under [tag]; the result it posts comes once. */
    fun showForResult(manager: FragmentManager, containerId: Int, tag: String, page: Fragment): Observable<Int> {
        manager.beginTransaction().add(containerId, page, tag).commitAllowingStateLoss()
        return result.toObservable()
    }
}
