package runtime.async

import kotlin.coroutines.Continuation

/** The continuation a call in continuation-passing form resumes when it is done. */
typealias Completion = Continuation<Unit>
