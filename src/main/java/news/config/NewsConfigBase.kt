/*
 * Marker interface with no members, implemented by NewsConfigImpl.
 */
package news.config

interface NewsConfigBase
