/*
 * Keeps a post row with the image on the left in step with a PostListOnlineModel and sends root
 * taps to a click listener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes the image, title and date only
 * when the item bit or the full-invalidation bit is set. The item is observed as local field 0, so
 * whole-object change notifications mark it dirty too. The click callback reads the item and the
 * listener at tap time.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

/**
 * Post list row with the image on the left: image, title and date of the post.
 * Root taps go to itemClickListener.onItemClick(view, item) through callback 1.
 */
public class ItemPostListLeftImageBindingImpl extends ItemPostListLeftImageBinding implements app.selvebex.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views that are kept only for their
     * id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Built once with id 1, which is handed back as sourceId on each tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPostListLeftImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 tagged views: index 0 is the root LinearLayout, 1 is the image, 2
        // is the title and 3 is the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostListLeftImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and it matches the item's updateRegistration
        // slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new app.selvebex.generated.callback.OnClickListener(this, 1);
        // This comes after mCallback1 is created, because the 0x4 pass it schedules attaches that
        // listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits. 0x4 alone means a full rebind and is included in
                // the 0x5 mask that executeBindings checks.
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
        // Returns false for ids other than item and itemClickListener. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (app.selvebex.BR.item == variableId) {
            setItem((app.selvebex.models.PostListOnlineModel) variable);
        }
        else if (app.selvebex.BR.itemClickListener == variableId) {
            setItemClickListener((app.selvebex.interfaces.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.selvebex.models.PostListOnlineModel Item) {
        // Moves slot 0's observation onto the new item, which may be null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.selvebex.BR.item);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable app.selvebex.interfaces.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // A listener change alone gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so no view is
            // rewritten. The new listener is used at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.selvebex.BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.selvebex.models.PostListOnlineModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.selvebex.models.PostListOnlineModel Item, int fieldId) {
        // Only a whole-object notification sets the item bit. A change to a single named property
        // returns false and leaves the flags as they were.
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
        // Reads and zeroes the flags together under the lock, so bits set by a setter during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.PostListOnlineModel item = mItem;
        java.lang.String itemImage = null;
        java.lang.String itemTitle = null;
        java.lang.String itemDate = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x5 = 1, so all three values are
        // read. A null item leaves image, title and date null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemImage = item.getImage();
                    itemTitle = item.getTitle();
                    itemDate = item.getDate();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so the listener is attached once. Item updates give
            // 0x1 & 0x4 = 0 and skip this step.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The placeholder is resolved from resources on every pass and passed with the image
            // string, which may be null, to the shared image adapter.
            com.symetec.binding.DataBindingAdapter.imageLoaderWithPlaceHolder(this.mboundView1, itemImage, getDrawableFromResource(this.mboundView1, R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            // Uses the post date patterns from Constants for both the input and the output format.
            com.symetec.binding.DataBindingAdapter.setDate(this.mboundView3, itemDate, app.selvebex.utils.Constants.INPUT_DATE_POST, app.selvebex.utils.Constants.OUTPUT_DATE_POST);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because callback 1 is the only callback. A possibly null item is
        // passed on, and a null listener drops the tap.
        app.selvebex.models.PostListOnlineModel item = mItem;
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
