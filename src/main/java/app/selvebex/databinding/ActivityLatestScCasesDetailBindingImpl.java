/*
 * Binds a LatestSCCasesModel into three text views: the title, the date and the content, which
 * goes through an HTML text adapter. Setting the item, or a whole-object change on it, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock, and if any bit in 0x3 is set it copies all three values. The constructor calls
 * invalidateAll, so the views are bound once even before an item is set.
 */
package app.selvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

public class ActivityLatestScCasesDetailBindingImpl extends ActivityLatestScCasesDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 hold the root and the binding_N views; the ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.shimmerContainer, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    /**
     * Receives slot 1 and shows the title; mboundView2 shows the date and mboundView3 the content.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full invalidation; the all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLatestScCasesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityLatestScCasesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the binding one observable slot, index 0, which setItem fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so the views are bound
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x2 alone makes executeBindings rewrite every
            // view, so a pending 0x1 need not be kept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.selvebex.BR.item == variableId) {
            setItem((app.selvebex.models.LatestSCCasesModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable app.selvebex.models.LatestSCCasesModel Item) {
        // Moves the slot-0 listener to the new item, so its later whole-object notifications reach
        // onFieldChange; a null item only drops the old listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.selvebex.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) of item, in slot 0, rebinds.
        if (localFieldId == 0 && fieldId == app.selvebex.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.LatestSCCasesModel item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemDate = null;
        java.lang.String itemTitle = null;

        // Example: after setItem alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all three views
        // are rewritten; with a null item, each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemContent = item.getContent();
                itemDate = item.getDate();
                itemTitle = item.getTitle();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDate);
            com.symetec.binding.DataBindingAdapter.setHtmlText(this.mboundView3, itemContent);
        }
    }
}
