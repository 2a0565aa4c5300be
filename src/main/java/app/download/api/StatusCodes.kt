/*
 * Declares four style-id getters; the interface holds no values itself.
 */
package app.download.api

/**
 * The style ids that the app's config states are kept under.
 */
interface StatusCodes {
    fun firstStyle(): Int
    fun secondStyle(): Int
    fun thirdStyle(): Int
    fun fourthStyle(): Int
}
