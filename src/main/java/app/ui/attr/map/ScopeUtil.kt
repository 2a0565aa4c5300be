package app.ui.attr.map

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo0O0O

// Runs the block in the owner's coroutine scope; failures are only logged.
fun <T> oooO.launch(block: suspend () -> T): Job {
    return oooo0O0O.ooOo0OoO(this).launch {
        try {
            block()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
