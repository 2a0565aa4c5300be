package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment

/** The result of a dialog's buttons: a result code. */
class BtnInterfaceObserver(fragment: Fragment) : ReactiveFragmentResultObserver<Int>(fragment)
