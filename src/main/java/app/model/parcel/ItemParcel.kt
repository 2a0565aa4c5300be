/*
 * Declares an empty class with no members or state, so its instances carry only their type.
 */
package app.model.parcel

class ItemParcel
