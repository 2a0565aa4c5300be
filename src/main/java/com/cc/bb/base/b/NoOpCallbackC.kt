/*
 * Stateless singleton callback whose invoke does nothing.
 */
package com.cc.bb.base.b

object NoOpCallbackC : () -> Unit {
    override fun invoke() {}
}
