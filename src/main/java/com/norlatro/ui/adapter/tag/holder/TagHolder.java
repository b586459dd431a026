/*
 * Holds the views of one tag row: the text shows the tag's value and the remove button appears
 * only in edit mode. The constructor binds the fields right away, so bind can be called on any
 * constructed holder.
 */
package com.norlatro.ui.adapter.tag.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.BindableWithExtra;
import com.norlatro.ui.adapter.Editor;
import com.norlatro.ui.adapter.tag.item.TagItem;

public class TagHolder extends RecyclerView.ViewHolder implements BindableWithExtra<TagItem, Editor.Mode> {
    @Bind(R.id.item_tag_container)
    public LinearLayout container;

    @Bind(R.id.item_tag_remove)
    public ImageView removeButton;

    @Bind(R.id.item_tag_text)
    TextView name;

    public TagHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(TagItem item, Editor.Mode extra) {
        name.setText(item.tag().value());
        // Any mode other than EDIT hides the button with GONE, so it takes no space in the row.
        removeButton.setVisibility(extra == Editor.Mode.EDIT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(TagItem info) {
        // Callers must pass a mode; the one-argument form always throws.
        throw new RuntimeException("Use 2-param bind for BindableWithExtra");
    }
}
