/*
 * Concrete binding for one court calendar row. It copies the item's title into tvTabName and makes
 * the root clickable. The setters and item change notices OR bits into mDirtyFlags and request a
 * rebind. executeBindings clears the bits in one step and updates only the views whose inputs are
 * marked. The constructor maps three views, builds the single click callback and calls
 * invalidateAll for the first full bind. A click reaches _internalCallbackOnClick, which hands the
 * current item to the listener if one is set.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

public class ItemCourtCalendarListBindingImpl extends ItemCourtCalendarListBinding implements app.selvebex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivNext is found by id into slot 2; slot 0 is the root and slot 1 is tvTabName.
        sViewsWithIds.put(R.id.ivNext, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click callback, installed on the root only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCourtCalendarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the view tree rooted at root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourtCalendarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the item is observed, so the local field count is 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabName.setTag(null);
        // Once the views are mapped, their tags are reset and setRootTag ties the root view to
        // this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new app.selvebex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 passes both the 0x5 and 0x4 tests in executeBindings, so the
                // title and click listener are both set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, even the listener bit that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match the ids in notifyPropertyChanged. Unknown ids return false, and a
        // wrong type throws ClassCastException.
        if (1 == variableId) {
            setItem((app.selvebex.models.CourtCalendarListModel) variable);
        }
        else if (2 == variableId) {
            setItemClickListener((app.selvebex.interfaces.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.selvebex.models.CourtCalendarListModel Item) {
        // Observes the item as local field 0, so its notifications arrive in onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable app.selvebex.interfaces.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // The listener bit causes no view change, since the listener is read at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.selvebex.models.CourtCalendarListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.selvebex.models.CourtCalendarListModel Item, int fieldId) {
        // Only field id 0 marks the item dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a set during binding schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.CourtCalendarListModel item = mItem;
        app.selvebex.interfaces.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemTitle = null;

        // A set item gives 0x1, and 0x1 & 0x5 is non-zero, so the title is read; a listener-only
        // change gives 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the title stays null and the text view is cleared.
                if (item != null) {
                    // read Item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabName, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.selvebex.models.CourtCalendarListModel item = mItem;
        // Read at click time, so the latest listener and item are used.
        app.selvebex.interfaces.OnItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // The item may be null here.
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
