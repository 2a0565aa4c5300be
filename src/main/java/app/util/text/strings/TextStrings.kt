package app.util.text.strings

/** The hidden-string decoder under the name these callers give it. */
typealias TextStrings = app.crypto.codec.ByteDecryptor
