/*
 * Builds the settings binding from an inflated root. mapBindings fills a slot array using the
 * static id table, and the private constructor casts each slot and hands it to
 * ActivitySettingsBinding. The other overrides have no state to track, so nothing is ever pending
 * or rebound.
 */
package app.selvebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.selvebex.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Maps view ids to slots 1 to 3, which match the array size of 4 passed to mapBindings. Slot 0
     * is not in the table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.switchNotification, 2);
        sViewsWithIds.put(R.id.rView, 3);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. rView sits in slot 3 but is the
        // second view argument, and switchNotification in slot 2 is the third.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tag on the root itself, where the feedback binding clears it on bindings[0].
        // setRootTag then attaches this binding to that root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
