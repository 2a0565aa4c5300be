/*
 * Stateless singleton callback whose invoke does nothing.
 */
package com.cc.bb.base.b

object NoOpCallbackA : () -> Unit {
    override fun invoke() {
    }

}
