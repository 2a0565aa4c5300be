/*
 * Keeps one nullable Session whose fields are fixed at construction and read through getters.
 * isActive is true exactly while a session is held.
 */
package app.config.resolver

/**
 * The current usage session (its id, start and end times and event count), none until one is started.
 */
object SessionTracker {

    class Session(private val id: String, private val start: Long, private val end: Long, private val count: Int) {
        fun getId() = id
        fun getStart() = start
        fun getEnd() = end
        fun getCount() = count
    }

    private var session: Session? = null

    fun getSession(): Session? = session

    fun isActive(): Boolean = session != null
}
