/*
 * One answer callback carrying a boolean choice, an optional untyped payload and an integer tag.
 */
package app.selvebex.interfaces

interface IConfirmDialog {
    fun onConfirmDialogClick(value: Boolean, data: Any?, tag: Int)
}
