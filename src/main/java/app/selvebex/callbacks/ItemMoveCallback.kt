/*
 * ItemTouchHelper callback that passes drag events to an ItemTouchHelperContract. Moves are
 * reported as from and to adapter positions. Drag start and drop are reported with the row's
 * MyViewHolder.
 */
package app.selvebex.callbacks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.selvebex.adapter.RecyclerViewArrayAdapter

/**
 * Long-press drag up and down; swiping is off.
 */
class ItemMoveCallback(private val contract: ItemTouchHelperContract) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Drag flags are UP and DOWN and the swipe flags are 0, so rows move only vertically and
     * cannot be swiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * Each step past a neighbour reports both adapter positions; returning true tells
     * ItemTouchHelper the move took place, so the contract has to reorder its data to match.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        contract.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only drag starts on MyViewHolder rows reach the contract; the idle state, which has a
        // null holder, is skipped.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is RecyclerViewArrayAdapter.MyViewHolder) {
            contract.onRowSelected(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs after the drop, once the helper has reset the view, and reports the end of the drag
        // for MyViewHolder rows.
        if (viewHolder is RecyclerViewArrayAdapter.MyViewHolder) {
            contract.onRowClear(viewHolder)
        }
    }

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: RecyclerViewArrayAdapter.MyViewHolder)
        fun onRowClear(myViewHolder: RecyclerViewArrayAdapter.MyViewHolder)
    }
}
