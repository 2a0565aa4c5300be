/*
 * Declares a contract that maps string ids to list items, each possibly null.
 */
package app.api

import com.example.app.data.model.ListItem

interface Mapper {

  fun map(ids: List<String>): List<ListItem?>
}
