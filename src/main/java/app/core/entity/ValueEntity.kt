/*
 * Implementers expose one Int, value, that callers may read and reassign.
 */
package app.core.entity

/**
 * An entity that holds one integer value.
 */
interface ValueEntity {
    var value: Int
}
