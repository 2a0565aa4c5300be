/*
 * Builds one ViewModelProvider for the owner at construction and passes that same provider into
 * every holder it creates.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Hands out the view models of one owner (a fragment), through holders.
 */
class ViewModelFactory(owner: ViewModelStoreOwner) {

    val provider = ViewModelProvider(owner)

    fun <T> createHolder(): Holder<T> = Holder(provider)

    class Holder<T>(val provider: ViewModelProvider)
}
