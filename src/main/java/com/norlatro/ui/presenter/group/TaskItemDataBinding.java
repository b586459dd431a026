/*
 * Binds one TaskItem onto the views of the item_task layout: the task card, up to three member
 * avatars, a subtask counter, the task name, and the urgency and importance tags. setTaskItem or
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings later snapshots the
 * dirty bits, reads the item's task data, style and faces list, derives colors, visibilities and
 * text from them, and pushes these to the views, largely through GroupItemBindingAdapter. The
 * dirty word is shared between the setters and the binding pass and is only touched under the
 * object's lock. Instances come from the static inflate and bind methods, which first check the
 * root view's layout tag.
 */
package com.norlatro.ui.presenter.group;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlatro.app.R;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.task.CoverImage;
import com.norlatro.model.task.Subtasks;
import com.norlatro.model.task.Tags;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.ui.adapter.group.item.TaskItem;
import com.norlatro.ui.presenter.databinding.GroupItemBindingAdapter;
import com.norlatro.widget.AvatarView;
import com.norlatro.widget.RoundTagView;
import com.norlatro.widget.TaskView;

import java.util.List;

public class TaskItemDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final TaskView htContent;
    public final AvatarView htFaceLeft;
    public final AvatarView htFaceMain;
    public final AvatarView htFaceRight;
    public final PercentRelativeLayout htFaces;
    public final RelativeLayout htSubtasksContainer;
    public final ImageView htSubtasksImage;
    public final TextView htSubtasksText;
    public final TextView htText;
    public final RoundTagView htUpdate;
    public final RoundTagView htUrgency;
    private TaskItem mTaskItem;
    /**
     * Starts with every bit set, so a rebind counts as pending from the start. The constructor's
     * invalidateAll then replaces this with the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootFrame;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ht_faces has no bound expression, so it is found by its id and lands in slot 11. The
        // other views are located through the binding tags they carry.
        sViewsWithIds.put(R.id.ht_faces, 11);
    }

    public TaskItemDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11, one for each view this class keeps; slot 0 is the root frame.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        htContent = (TaskView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find the view. htContent's
        // tag is later reused for the task's tags string.
        htContent.setTag(null);
        htFaceLeft = (AvatarView) bindings[5];
        htFaceLeft.setTag(null);
        htFaceMain = (AvatarView) bindings[7];
        htFaceMain.setTag(null);
        htFaceRight = (AvatarView) bindings[6];
        htFaceRight.setTag(null);
        htFaces = (PercentRelativeLayout) bindings[11];
        htSubtasksContainer = (RelativeLayout) bindings[2];
        htSubtasksContainer.setTag(null);
        htSubtasksImage = (ImageView) bindings[4];
        htSubtasksImage.setTag(null);
        htSubtasksText = (TextView) bindings[3];
        htSubtasksText.setTag(null);
        htText = (TextView) bindings[10];
        htText.setTag(null);
        htUpdate = (RoundTagView) bindings[8];
        htUpdate.setTag(null);
        htUrgency = (RoundTagView) bindings[9];
        htUrgency.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 rather than adding to them. Because executeBindings
     * tests the mask 0x3, a full rebind recomputes exactly what a task-item change would.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted, the same id that setTaskItem reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller it was not
        // handled.
        switch(variableId) {
            case 10:
                setTaskItem((TaskItem) variable);
                return true;
        }
        return false;
    }

    public void setTaskItem(TaskItem TaskItem) {
        // The reference is written outside the lock; only the dirty bit 0x1 is guarded. A bind
        // pass that has already cleared the flags therefore gets a new bit and binds again, rather
        // than missing this item.
        this.mTaskItem = TaskItem;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public TaskItem getTaskItem() {
        return mTaskItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setTaskItem call arriving
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tagsString = null;
        TaskModel data = null;
        int styleCoverTextColor = 0;
        int faceStrokeColor = 0;
        int textColor = 0;
        int faceLeftVisibility = 0;
        Subtasks subtasks = null;
        UserModel faceMainUser = null;
        int styleAvatarStrokeColor = 0;
        int styleTextShadowColor = 0;
        String name = null;
        Tags tags = null;
        int checklistColor = 0;
        int subtasksContainerVisibility = 0;
        boolean coverHidesName = false;
        int completed = 0;
        TaskUrgency urgency = null;
        UserModel faceLeftUser = null;
        boolean hasCover = false;
        TaskImportance importance = null;
        TaskStyle taskStyle = null;
        int styleTextColor = 0;
        int faceRightVisibility = 0;
        int faceMainVisibility = 0;
        int styleCoverAvatarStrokeColor = 0;
        Subtasks.SubtasksInfo subtasksInfo = null;
        CoverImage coverImage = null;
        int total = 0;
        boolean hideName = false;
        String subtasksText = null;
        List<UserModel> faces = null;
        int importanceVisibility = 0;
        String displayedName = null;
        TaskItem taskItem = mTaskItem;
        UserModel faceRightUser = null;
        int urgencyVisibility = 0;
        int textShadowColor = 0;

        // bit 0x1: task item changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3l) != 0) {
            // With a null item every derived local keeps its default, so the views are bound with
            // nulls, zeros and the visibilities computed from them.
            if (taskItem != null) {
                data = taskItem.data();
                taskStyle = taskItem.taskStyle();
                faces = taskItem.faces();
            }
            if (data != null) {
                subtasks = data.getSubtasks();
                tags = data.getTags();
                urgency = data.getUrgency();
                importance = data.getImportance();
                coverImage = data.getCoverImage();
            }
            if (taskStyle != null) {
                checklistColor = taskStyle.checklistColor();
            }
            if (faces != null) {
                // getFromList returns null for an index past the end of the list. For example, a
                // list of two users leaves faceRightUser null, and that avatar is hidden further
                // down.
                faceMainUser = getFromList(faces, 0);
                faceLeftUser = getFromList(faces, 1);
                faceRightUser = getFromList(faces, 2);
            }
            if (subtasks != null) {
                subtasksInfo = subtasks.getInfo();
            }
            if (tags != null) {
                tagsString = tags.toString();
            }
            // A null urgency or importance, as when the item has no data, is not equal to NORMAL,
            // so its tag is shown.
            boolean showUrgency = urgency != TaskUrgency.NORMAL;
            boolean showImportance = importance != TaskImportance.NORMAL;
            hasCover = coverImage != null;
            boolean hasFaceMain = faceMainUser != null;
            boolean hasFaceLeft = faceLeftUser != null;
            boolean hasFaceRight = faceRightUser != null;

            // These branch bits record which side of each condition was taken, so the later blocks
            // call only the style or cover getter whose value is actually used. The inner 0x3 test
            // repeats the outer one and is always true at this point.
            if((dirtyFlags & 0x3l) != 0) {
                if(showUrgency) {
                    dirtyFlags |= 0x200000l;
                }
                else {
                    dirtyFlags |= 0x100000l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(showImportance) {
                    dirtyFlags |= 0x20000l;
                }
                else {
                    dirtyFlags |= 0x10000l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                // With a cover, bits 0x8, 0x20 and 0x8000 lead to reading the cover stroke color,
                // the cover text color and the cover's hide-name flag. Without one, bits 0x4, 0x10
                // and 0x400000 lead to reading the plain stroke, text and shadow colors.
                if(hasCover) {
                    dirtyFlags |= 0x8l;
                            dirtyFlags |= 0x20l;
                            dirtyFlags |= 0x8000l;
                            dirtyFlags |= 0x800000l;
                }
                else {
                    dirtyFlags |= 0x4l;
                            dirtyFlags |= 0x10l;
                            dirtyFlags |= 0x4000l;
                            dirtyFlags |= 0x400000l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(hasFaceMain) {
                    dirtyFlags |= 0x2000l;
                }
                else {
                    dirtyFlags |= 0x1000l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(hasFaceLeft) {
                    dirtyFlags |= 0x80l;
                }
                else {
                    dirtyFlags |= 0x40l;
                }
            }
            if((dirtyFlags & 0x3l) != 0) {
                if(hasFaceRight) {
                    dirtyFlags |= 0x800l;
                }
                else {
                    dirtyFlags |= 0x400l;
                }
            }

            if (subtasksInfo != null) {
                completed = subtasksInfo.completed();
                total = subtasksInfo.total();
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden tags and faces take up no space in
            // the layout.
            urgencyVisibility = showUrgency ? 0 : 8;
            importanceVisibility = showImportance ? 0 : 8;
            faceMainVisibility = hasFaceMain ? 0 : 8;
            faceLeftVisibility = hasFaceLeft ? 0 : 8;
            faceRightVisibility = hasFaceRight ? 0 : 8;
            boolean noSubtasks = total == 0;
            // Formatted even when there are no subtasks. For example, 2 completed of 5 total gives
            // "2/5", while missing subtask info gives "0/0", which the container then hides.
            subtasksText = String.format("%d/%d", Integer.valueOf(completed), Integer.valueOf(total));
            if((dirtyFlags & 0x3l) != 0) {
                if(noSubtasks) {
                    dirtyFlags |= 0x200l;
                }
                else {
                    dirtyFlags |= 0x100l;
                }
            }
            // 4 is View.INVISIBLE, so an empty checklist hides the counter but keeps its space,
            // unlike the faces and tags.
            subtasksContainerVisibility = noSubtasks ? 4 : 0;
        }
        // Each getter below runs only when its branch bit was set above and the source object
        // exists; otherwise its local stays 0 or false.
        if ((dirtyFlags & 0x20l) != 0 && taskStyle != null) {
            styleCoverTextColor = taskStyle.coverTextColor();
        }
        if ((dirtyFlags & 0x4l) != 0 && taskStyle != null) {
            styleAvatarStrokeColor = taskStyle.avatarStrokeColor();
        }
        if ((dirtyFlags & 0x400000l) != 0 && taskStyle != null) {
            styleTextShadowColor = taskStyle.textShadowColor();
        }
        if ((dirtyFlags & 0x8000l) != 0 && coverImage != null) {
            coverHidesName = coverImage.hideTaskName();
        }
        if ((dirtyFlags & 0x10l) != 0 && taskStyle != null) {
            styleTextColor = taskStyle.textColor();
        }
        if ((dirtyFlags & 0x8l) != 0 && taskStyle != null) {
            styleCoverAvatarStrokeColor = taskStyle.coverAvatarStrokeColor();
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // With a cover image, the stroke and text colors come from the cover variants, and the
            // name is hidden only if the cover asks for it. The shadow color becomes the fixed
            // 0xffffff instead of the style's. Without a cover, the plain style colors apply and
            // the name is never hidden.
            faceStrokeColor = hasCover ? styleCoverAvatarStrokeColor : styleAvatarStrokeColor;
            textColor = hasCover ? styleCoverTextColor : styleTextColor;
            hideName = hasCover ? coverHidesName : false;
            textShadowColor = hasCover ? 0xffffff : styleTextShadowColor;
            if((dirtyFlags & 0x3l) != 0) {
                // Bit 0x40000 marks a visible name, and that is the only case in which the name is
                // read from the task data.
                if(hideName) {
                    dirtyFlags |= 0x80000l;
                }
                else {
                    dirtyFlags |= 0x40000l;
                }
            }
        }
        if ((dirtyFlags & 0x40000l) != 0 && data != null) {
            name = data.getName();
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // A hidden name binds null text. A missing data object also yields null, because name
            // then stays unset.
            displayedName = hideName ? null : name;
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // Every view is written in this one block. The content view's tag is replaced with the
            // tags string, which is null when the task has no tags.
            htContent.setTag(tagsString);
            GroupItemBindingAdapter.bindTaskColor(htContent, taskStyle);
            GroupItemBindingAdapter.bindTaskData(htContent, data);
            GroupItemBindingAdapter.bindTaskCover(htContent, taskItem);
            htFaceLeft.setVisibility(faceLeftVisibility);
            htFaceLeft.setStrokeColor(faceStrokeColor);
            GroupItemBindingAdapter.bindTaskItemFace(htFaceLeft, faceLeftUser);
            htFaceMain.setVisibility(faceMainVisibility);
            htFaceMain.setStrokeColor(faceStrokeColor);
            GroupItemBindingAdapter.bindTaskItemFace(htFaceMain, faceMainUser);
            htFaceRight.setVisibility(faceRightVisibility);
            htFaceRight.setStrokeColor(faceStrokeColor);
            GroupItemBindingAdapter.bindTaskItemFace(htFaceRight, faceRightUser);
            htSubtasksContainer.setVisibility(subtasksContainerVisibility);
            // The checklist color tints the subtask icon with a multiply filter and also colors
            // the count text, so both follow the style together.
            GroupItemBindingAdapter.bindImageColorFilterMultiply(htSubtasksImage, checklistColor);
            TextViewBindingAdapter.setText(htSubtasksText, subtasksText);
            htSubtasksText.setTextColor(checklistColor);
            TextViewBindingAdapter.setShadowColor(htText, textShadowColor);
            TextViewBindingAdapter.setText(htText, displayedName);
            htText.setTextColor(textColor);
            htUpdate.setVisibility(importanceVisibility);
            GroupItemBindingAdapter.bindTaskImportance(htUpdate, importance);
            // Both round tags take their left and top margins from the same task data, so they are
            // positioned from a single source.
            GroupItemBindingAdapter.bindLayoutMarginLeftPercent(htUpdate, data);
            GroupItemBindingAdapter.bindLayoutMarginTopPercent(htUpdate, data);
            htUrgency.setVisibility(urgencyVisibility);
            GroupItemBindingAdapter.bindLayoutMarginLeftPercent(htUrgency, data);
            GroupItemBindingAdapter.bindLayoutMarginTopPercent(htUrgency, data);
            GroupItemBindingAdapter.bindTaskUrgency(htUrgency, urgency);
        }
    }

    public static TaskItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TaskItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TaskItemDataBinding)DataBindingUtil.<TaskItemDataBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
    }
    public static TaskItemDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TaskItemDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the layout's root params are not resolved
        // against any parent. The view is then checked and bound like any other.
        return bind(inflater.inflate(R.layout.item_task, null, false), bindingComponent);
    }
    public static TaskItemDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TaskItemDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_task carries this tag on its root. Any other view is
        // rejected with a RuntimeException that names the tag it found.
        if (!"layout/item_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskItemDataBinding(bindingComponent, view);
    }
}
