/*
 * Holds the view for one project row; the constructor binds title through ButterKnife, so bind can
 * then write the project's name into it.
 */
package com.norlatro.ui.adapter.picker.project.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.database.ProjectModel;

public class ProjectHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.hp_title) public TextView title;

    public ProjectHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProjectModel item){
        title.setText(item.getName());
    }
}
