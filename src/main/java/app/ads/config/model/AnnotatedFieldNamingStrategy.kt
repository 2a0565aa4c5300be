/*
 * Names fields for Gson: the first FingerprintBinding value that StringResolver resolves to
 * non-null becomes the JSON key; without one, the field's own name is used.
 */
package app.ads.config.model

import app.config.remote.StringResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotatedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        for (annotation in field.declaredAnnotations) {
            if (annotation !is FingerprintBinding) {
                continue
            }

            // An unresolved binding falls through to the next annotation.
            StringResolver.resolve(annotation.value)?.let { return it }
        }

        return field.name
    }
}
