/*
 * Fills an announcement row from an AnnouncementUIModel. setVariable stores the model and marks it
 * dirty, and the next binding pass reads the creation time, the read state and the detail texts,
 * then writes them to the views. titleView shows the creation time and is hidden when there is
 * none, actionView shows the detail title and subtitleView shows the detail text. Read and unread
 * rows get different text colours on the action and subtitle views. A null model is shown as an
 * unread row with null texts and a hidden creation time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.AnnouncementDetailDTO;
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel;

public final class AnnouncementItemBinding extends AnnouncementBaseBinding {

    public AnnouncementItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Looks up five views from the root. Index 0 is the card and indices 1 to 4 become the
        // named views, so the casts below must match the layout's order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private AnnouncementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Like the card above, each mapped view has the lookup tag that mapBindings used cleared
        // once the view is held in a field.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds even if no announcement is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means the announcement changed.
                // executeBindings tests the mask 0x3, so either bit refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @android.annotation.SuppressLint("RestrictedApi") Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is known. Any other id leaves the binding unchanged and returns
        // false.
        if (8 == variableId) {
            this.announcement = (com.lorvonix.domain.model.uimodel.AnnouncementUIModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. A setVariable that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvonix.domain.model.uimodel.AnnouncementUIModel announcement = this.announcement;
        java.lang.String announcementCreatedAtGet = null;
        java.lang.String announcementDetailDTOGetText = null;
        java.lang.String announcementDetailDTOGetTitle = null;
        boolean createdAtVisible = false;
        boolean dividerVisible = false;
        int actionTextColor = 0;
        int subtitleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                com.lorvonix.domain.model.uimodel.AnnouncementDetailDTO announcementDetailDTO = null;
                boolean announcementisRead = false;
                boolean announcementisRead_1 = false;

                if (announcement != null) {
                    announcementDetailDTO = announcement.getAnnouncementDetailDTO();
                    announcementisRead = announcement.isRead();
                    announcementisRead_1 = announcement.isRead();
                    announcementCreatedAtGet = announcement.getCreatedAt();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(announcementisRead_1) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }

                if (announcementDetailDTO != null) {
                    announcementDetailDTOGetTitle = announcementDetailDTO.getTitle();
                    announcementDetailDTOGetText = announcementDetailDTO.getText();
                }

                // the divider only shows for unread announcements
                dividerVisible = !announcementisRead;
                // Both colours come from resources chosen by the read flag. With a null
                // announcement the flag stays false, so the unread colours apply.
                actionTextColor = getColorFromResource(actionView, announcementisRead_1 ? 2131099765 : 2131099766);
                subtitleTextColor = getColorFromResource(subtitleView, announcementisRead_1 ? 2131099762 : 2131099763);

                if (announcementCreatedAtGet != null) {
                    createdAtVisible = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleView receives the creation time, not the detail title; the detail title goes to
            // actionView below.
            adapters.TextBindingAdapters.setText(this.titleView, announcementCreatedAtGet);
            app.extensions.ViewBindingAdapters.setVisible(this.titleView, createdAtVisible);
            adapters.TextBindingAdapters.setText(this.subtitleView, announcementDetailDTOGetText);
            this.subtitleView.setTextColor(subtitleTextColor);
            adapters.TextBindingAdapters.setText(this.actionView, announcementDetailDTOGetTitle);
            this.actionView.setTextColor(actionTextColor);
            app.extensions.ViewBindingAdapters.setVisible(this.divider, dividerVisible);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
