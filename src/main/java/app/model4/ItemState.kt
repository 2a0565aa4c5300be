package app.model4

import api.request.params.TaskRecord

/**
 * A cash-out option of the wallet page and whether it is the one picked.
 */
class ItemState(val item: TaskRecord, var checked: Boolean)
