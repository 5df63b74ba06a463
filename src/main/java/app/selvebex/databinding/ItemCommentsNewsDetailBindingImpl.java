/*
 * Concrete binding for one comment row. It copies the comment's author, content and creation time
 * into three text views and makes the whole row clickable. Every setter and observed change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits
 * and updates only the views whose inputs are dirty. The constructor maps the views, creates the
 * single click callback and calls invalidateAll, so the first binding pass sets everything. A
 * click goes through the callback to _internalCallbackOnClick, which forwards the current item to
 * the listener.
 */
package app.selvebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

public class ItemCommentsNewsDetailBindingImpl extends ItemCommentsNewsDetailBinding implements app.selvebex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivProfile is found by id and placed in slot 4 of the bindings array; slots 0 to 3 hold
        // the root and the three text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click callback, shared by every bind pass. It is installed on the root only when the
     * invalidate bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ItemCommentsNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommentsNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the item, the one variable that is observed for changes.
        // The slot order maps 4 to ivProfile, 1 to tvAuthor, 3 to tvContent and 2 to tvDate.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags reset after mapping, and setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new app.selvebex.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the flags become exactly 0x4 and a bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 matches both the 0x5 mask and the 0x4 test in
                // executeBindings, so the texts and the click listener are all set again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, even 0x2 alone, though that bit alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 match those sent by notifyPropertyChanged in the setters. Any other id
        // returns false, and an object of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((app.selvebex.models.PostDetailModel.Comment) variable);
        }
        else if (2 == variableId) {
            setItemClickListener((app.selvebex.interfaces.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.selvebex.models.PostDetailModel.Comment Item) {
        // Registers the item as observed local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // ORed under the lock, so bits set earlier stay pending until executeBindings clears
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable app.selvebex.interfaces.OnItemClickListener ItemClickListener) {
        // No registration or view update follows from this bit; the listener is read only when a
        // click arrives.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.selvebex.models.PostDetailModel.Comment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.selvebex.models.PostDetailModel.Comment Item, int fieldId) {
        // Only field id 0 marks the item dirty. Other ids return false and leave the texts as they
        // are.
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
            // Snapshot and clear happen under one lock, so a setter running during the bind flags
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.PostDetailModel.Comment item = mItem;
        java.lang.String itemCommentContent = null;
        app.selvebex.interfaces.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemCommentAuthor = null;
        java.lang.String itemCreatedAt = null;

        // 0x5 is the item bit or the invalidate bit. For example, a listener-only change gives
        // 0x2, and 0x2 & 0x5 is 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null, which clears the text views.
                if (item != null) {
                    // read Item.commentContent
                    itemCommentContent = item.getCommentContent();
                    // read Item.commentAuthor
                    itemCommentAuthor = item.getCommentAuthor();
                    // read Item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation; later item or listener changes reuse it.
            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, itemCommentAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemCommentContent);
            // createdAt is handed over with an input pattern and a display pattern; how a value
            // that does not parse is shown depends on setDate.
            com.symetec.binding.DataBindingAdapter.setDate(this.tvDate, itemCreatedAt, "yyyy-MM-dd HH:mm:ss", "dd MMMM 'at' H:mm");
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.selvebex.models.PostDetailModel.Comment item = mItem;
        // Read at click time, so a listener set after the last bind pass is still used.
        app.selvebex.interfaces.OnItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // The item is passed even when it is null.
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
