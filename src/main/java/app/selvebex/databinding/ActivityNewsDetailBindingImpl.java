/*
 * Binds a PostDetailModel into the news-detail views: an image with a placeholder, the title, a
 * date converted between two patterns from Constants, the categories, the HTML content and the
 * tags. setItem and whole-object changes on the item set bit 0x1, and invalidateAll sets 0x2; both
 * request a rebind. executeBindings swaps the flags to zero under the lock. If either bit was set,
 * it reads each getter once and pushes all six values through binding adapters. The constructor's
 * invalidateAll makes the first pass run even with no item.
 */
package app.selvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;
import app.selvebex.utils.Constants;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    /**
     * The ids take slots 7 to 17, after the root in slot 0 and the six tagged views, so
     * mapBindings needs an array of 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are the binding_N views; the ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.ivFav, 8);
        sViewsWithIds.put(R.id.ivShare, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.tvTags, 12);
        sViewsWithIds.put(R.id.viewLineTag, 13);
        sViewsWithIds.put(R.id.tvComments, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.shimmerContainer, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }

    /**
     * Slots 1 to 4 hold the post image, the title, the date and the category layout, in the order
     * executeBindings writes them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView4;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are passed up as tvActsDetails and layoutTags, so those two views are both
        // public fields and binding targets.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.flexbox.FlexboxLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the binding_N tags that mapBindings used to find these two views, as is done for
        // mboundView1 to 4.
        this.tvActsDetails.setTag(null);
        this.layoutTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((app.selvebex.models.PostDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable app.selvebex.models.PostDetailModel Item) {
        // Slot 0 follows the new item, so its whole-object notifications reach onFieldChange with
        // localFieldId 0, and the old item stops being observed.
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
        // Only BR._all, a whole-object change, counts; a change reported for a single property of
        // the item returns false and leaves the views as they are.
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
        // The flags are read and zeroed in one locked step, so a setItem that races with this pass
        // sets a fresh bit and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.selvebex.models.PostDetailModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemDate = null;
        java.lang.String itemImage = null;
        java.lang.String itemContent = null;
        java.util.List<app.selvebex.models.PostDetailModel.Category> itemCategories = null;
        java.util.List<app.selvebex.models.PostDetailModel.Tag> itemTags = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so all six views are
        // written; with no item yet, every value is null, and the image adapter still gets the
        // placeholder drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemDate = item.getDate();
                itemImage = item.getImage();
                itemContent = item.getContent();
                itemCategories = item.getCategories();
                itemTags = item.getTags();
            }

            com.symetec.binding.DataBindingAdapter.imageLoaderWithPlaceHolder(this.mboundView1, itemImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            // INPUT_DATE_POST is passed as the pattern for reading the raw date and
            // OUTPUT_DATE_POST as the pattern for displaying it.
            com.symetec.binding.DataBindingAdapter.setDate(this.mboundView3, itemDate, Constants.INPUT_DATE_POST, Constants.OUTPUT_DATE_POST);
            com.symetec.binding.DataBindingAdapter.setCategoryItems(this.mboundView4, itemCategories);
            com.symetec.binding.DataBindingAdapter.setHtmlText(this.tvActsDetails, itemContent);
            com.symetec.binding.DataBindingAdapter.setTagsItems(this.layoutTags, itemTags);
        }
    }
}
