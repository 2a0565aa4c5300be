package app.ads.config.model

/**
 * Names a config field by a short code; [AnnotatedFieldNamingStrategy] turns the code into the
 * field's JSON name.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FingerprintBinding(val value: String)
