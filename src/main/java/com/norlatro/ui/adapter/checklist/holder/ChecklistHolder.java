/*
 * Holds one checklist row in a RecyclerView and fills it from a ChecklistItem plus a task style.
 * The constructor has ButterKnife assign the annotated view fields, which bind then uses to show
 * the subtask's name and its completion state on a styled round button.
 */
package com.norlatro.ui.adapter.checklist.holder;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.BindableWithExtra;
import com.norlatro.ui.adapter.checklist.item.ChecklistItem;
import com.norlatro.widget.RoundImageButton;

public class ChecklistHolder extends RecyclerView.ViewHolder implements BindableWithExtra<ChecklistItem, ITaskStyle>
{

    @Bind( R.id.item_checklist_container )
    public RelativeLayout container;
    @Bind( R.id.item_checklist_remove )
    public ImageView removeButton;
    @Bind( R.id.item_checklist_status_button )
    public RoundImageButton statusButton;
    @Bind( R.id.item_checklist_status_button_container )
    public View statusButtonContainer;
    @Bind( R.id.item_checklist_text )
    TextView name;

    public ChecklistHolder( View itemView )
    {
        super( itemView );
        ButterKnife.bind( this, itemView );
    }

    @Override
    public void bind( ChecklistItem item )
    {
        // Only the two-argument form is supported, because a style is needed to draw the status
        // button.
        throw new RuntimeException( "Use 2-param bind for BindableWithExtra" );
    }

    @Override
    public void bind( ChecklistItem item, ITaskStyle style )
    {
        name.setText( item.subtask().name() );

        statusButton.setStyle( style );
        statusButton.setChecked( item.subtask().completed() );
        // Taps on the wider container are forwarded to the button with performClick, so the whole
        // area acts as the button.
        statusButtonContainer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                statusButton.performClick();
            }
        } );

        // The animated completed drawable is set only from Lollipop on; older versions keep the
        // button's existing checked image.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            statusButton.setImageCheckedDrawableRes( R.drawable.fragment_task_icon_progress_completed_white_animated );
        }
    }
}
