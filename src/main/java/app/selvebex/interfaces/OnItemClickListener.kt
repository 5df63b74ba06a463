/*
 * Generic tap callback; the bindings here pass it the tapped root view and their current item.
 */
package app.selvebex.interfaces

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(view: View, item: T)
}
