/*
 * initialize has an empty body, so any number of calls changes nothing.
 */
package app.runtime.bootstrap

/** Called as a flow step's class loads (FlowAdFragmentFactory); there is nothing to prepare here. */
object Bootstrap {
    fun initialize() {}
}
