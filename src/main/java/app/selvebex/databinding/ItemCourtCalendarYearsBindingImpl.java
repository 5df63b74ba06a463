/*
 * Shows a court calendar year as text in tvTabName and sends taps on the row to the click
 * listener. Each setter sets a dirty bit and schedules a rebind. executeBindings takes and clears
 * the bits under a lock, then sets the text and the listener as the bits require. The year model
 * is watched as local field 0, so a whole-object change notice from it marks it dirty again.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

/**
 * Court calendar year row: tvTabName shows item.year.
 * Root taps go to itemClickListener.onItemClick(view, item) through callback 1.
 */
public class ItemCourtCalendarYearsBindingImpl extends ItemCourtCalendarYearsBinding implements app.selvebex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCalendar, 2);
        // The two image views are found by id, in slots 2 and 3. The root (slot 0) and tvTabName
        // (slot 1) are found by their binding tags.
        sViewsWithIds.put(R.id.ivNext, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCourtCalendarYearsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCourtCalendarYearsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the parent class one watched field, then ivCalendar, ivNext and tvTabName in that
        // order. Neither image view is bound here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on tag-found views; the two image views found by id keep their
        // own.
        this.tvTabName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the pass that follows finds it ready.
        mCallback1 = new app.selvebex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit remains. It matches both masks in executeBindings,
                // so the first pass writes the year and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id: an unknown id returns false and changes nothing, and a
        // wrong-typed value for a known id fails the cast.
        if (app.selvebex.BR.item == variableId) {
            setItem((app.selvebex.models.CourtCalendarYearsModel) variable);
        }
        else if (app.selvebex.BR.itemClickListener == variableId) {
            setItemClickListener((app.selvebex.interfaces.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.selvebex.models.CourtCalendarYearsModel Item) {
        // Moves the observer from any earlier model to this one, so a year no longer shown cannot
        // mark this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.selvebex.BR.item);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable app.selvebex.interfaces.OnItemClickListener ItemClickListener) {
        // Not observed: the tap path reads this field when a tap happens, which is why bit 0x2 is
        // never tested during binding.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.selvebex.BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.selvebex.models.CourtCalendarYearsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.selvebex.models.CourtCalendarYearsModel Item, int fieldId) {
        // Only BR._all sets the item bit; a change notice for a single property returns false, so
        // no rebind follows.
        if (fieldId == app.selvebex.BR._all) {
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
            // Reading and clearing in one locked step means a setter that runs while views are
            // updated sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.CourtCalendarYearsModel item = mItem;
        java.lang.String itemYear = null;

        // For example, with flags 0x1 after setItem, 0x1 & 0x5 is non-zero, so the year is read
        // again, while 0x1 & 0x4 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // String.valueOf turns the year into text for setText. A null item skips this,
                    // and the view gets null.
                    itemYear = java.lang.String.valueOf(item.getYear());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabName, itemYear);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time, so a listener set later still works. With no listener
        // the tap is dropped; sourceId is ignored, since there is one callback.
        app.selvebex.models.CourtCalendarYearsModel item = mItem;
        app.selvebex.interfaces.OnItemClickListener itemClickListener = mItemClickListener;
        if (itemClickListener != null) {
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
