package host.stub.base

/**
 * The base of the app's host components.
 */
open class HostComponent
