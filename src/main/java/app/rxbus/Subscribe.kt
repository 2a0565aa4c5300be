package app.rxbus

/**
 * Marks a method that [RxBus] calls with each posted event of its first parameter's type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe
