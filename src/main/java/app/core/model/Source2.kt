/*
 * Declares an empty class whose instances compare equal only to themselves.
 */
package app.core.model

class Source2
