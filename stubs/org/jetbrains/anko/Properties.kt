// Stand-in for Anko's view properties (org.jetbrains.anko:anko-sdk25, no longer served): the
// setters the code assigns, each calling the platform setter as Anko does.
@file:JvmName("Sdk25PropertiesKt")

package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

/**
 * Getters throw UnsupportedOperationException here, where Anko throws AnkoException and forbids
 * calling them.
 */
var TextView.textColor: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setTextColor(context.resources.getColor(v))

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundResource(v)

var View.backgroundColor: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) = setBackground(v)
