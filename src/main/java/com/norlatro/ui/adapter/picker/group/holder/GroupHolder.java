/*
 * ViewHolder for one group row in the picker; its views are bound through ButterKnife when it is
 * constructed. bind chooses an indentation image by depth and tints it with the group's label
 * color. It shows the depth number only for level 4 and deeper, and sets the title text and its
 * color.
 */
package com.norlatro.ui.adapter.picker.group.holder;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.theme.ITaskStyle;

public class GroupHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.hg_title)
    public TextView title;

    @Bind(R.id.group_nest_background)
    ImageView nestBackground;

    @Bind(R.id.group_nest_value)
    TextView nestValue;

    public GroupHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(GroupModel item, int level) {

        // Levels 0 to 3 get their own images, with no image at level 0. Any deeper level shares
        // the group_nest_4 image and is told apart only by the number in nestValue.
        switch (level) {
            case 0: {
                nestBackground.setImageBitmap(null);
                break;
            }

            case 1: {
                nestBackground.setImageResource(R.drawable.group_nest_1);
                break;
            }

            case 2: {
                nestBackground.setImageResource(R.drawable.group_nest_2);
                break;
            }

            case 3: {
                nestBackground.setImageResource(R.drawable.group_nest_3);
                break;
            }

            default: {
                nestBackground.setImageResource(R.drawable.group_nest_4);
                break;
            }
        }

        ITaskStyle style = item.getStyle();
        // SRC_ATOP tints only the pixels the image draws, so at level 0, where the bitmap is null,
        // nothing is visible.
        nestBackground.setColorFilter(itemView.getResources().getColor(style.labelTintColorRes()), PorterDuff.Mode.SRC_ATOP);

        // For example, level 2 shows empty text and level 5 shows "5".
        nestValue.setText(level < 4 ? "" : String.format("%d", level));
        title.setText(item.getName());
        title.setTextColor(title.getResources().getColor(style.labelTintColorRes()));
    }
}
