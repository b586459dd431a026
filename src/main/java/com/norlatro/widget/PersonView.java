/*
 * A LinearLayout that inflates a merged person layout into itself and shows one user as an avatar
 * and a name. Checked state is passed on to the avatar and controls whether the selection marker
 * is visible. The name can be set bold or hidden. The static create factories build the view from
 * code, turn a UserModel into UserDetails when needed, and fill the same widgets that
 * setSimpleUser fills.
 */
package com.norlatro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.user.details.SimpleUser$;
import com.norlatro.model.user.details.UserDetails;

public final class PersonView extends LinearLayout implements Checkable {

	protected UserDetails associatedUser;

	@Bind(R.id.hp_avatar)
	AvatarView avatar;

	@Bind(R.id.hp_name)
	TextView name;

	@Bind(R.id.hp_selected)
	View selected;

	private boolean checked;
	private boolean showsName = true;

	public PersonView(final Context context) {
		this(context, null, 0);
	}

	public PersonView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PersonView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation must come before ButterKnife.bind so the bound ids exist, and
		// acquireAttributes comes last because it writes to the already bound name view.
		inflate(context, R.layout.merge_layout_person, this);
		ButterKnife.bind(this);

		acquireAttributes(context, attrs, defStyleAttr, 0);
	}

	public AvatarView.RenderStyle getRenderStyle() {
		return avatar.getRenderStyle();
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(final boolean checked) {
		if(this.checked != checked) {
			this.checked = checked;
			avatar.setChecked(this.checked);
		}
		// Visibility is set again even when the state did not change, so calling setChecked(false)
		// on a fresh view still hides the marker.
		selected.setVisibility(this.checked ? VISIBLE : GONE);
	}

	public void toggle() {
		setChecked(!checked);
	}

	public void highlight(final boolean highlight) {
		name.setTypeface(null, highlight ? Typeface.BOLD : Typeface.NORMAL);
	}

	public boolean showsName() {
		return this.showsName;
	}

	public void setNameVisibility(final boolean visible) {
		this.showsName = visible;
		name.setVisibility(showsName ? VISIBLE : GONE);
	}

	public void setRenderStyle(final AvatarView.RenderStyle renderStyle) {
		avatar.setRenderStyle(renderStyle);
	}

	public void setSimpleUser(final UserDetails user) {
		avatar.setSimpleUserData(user);
		// Falls back to the email when there is no full name; a null user throws on the fullname()
		// call.
		name.setText(user.fullname() == null ? user.email() : user.fullname());
	}

	public void setUser(final UserModel user) {
		avatar.setSimpleUserData(SimpleUser$.createSimpleUser(user));
		name.setText(user.fullname);
	}

	private void acquireAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		final TypedArray attributeTypedArray = obtainTypedArray(context, attrs, defStyleAttr, defStyleRes);

		if (attributeTypedArray != null) {
			// Without a nameTextColor attribute the name uses the colour 0xFF818181; the array is
			// recycled once read.
			name.setTextColor(attributeTypedArray.getColor(R.styleable.PersonView_nameTextColor, 0xFF818181));
			attributeTypedArray.recycle();
		}
	}

	private TypedArray obtainTypedArray(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		// Views built in code through the one-argument constructor pass null attrs, so no styled
		// attributes are read and the name keeps the colour set in the layout.
		if (attrs == null) {
			return null;
		}
		final Resources.Theme theme = context.getTheme();
		return theme.obtainStyledAttributes(attrs, R.styleable.PersonView, defStyleAttr, defStyleRes);
	}

	public static PersonView create(final Context ctx, final UserModel user) {
		return create(ctx, user, true);
	}

	public static PersonView create(final Context ctx, final UserModel user, final boolean nameVisible) {
		return create(ctx, UserDetails.createUserDetails(user), nameVisible);
	}

	public static PersonView create(final Context ctx, final UserDetails user, final boolean nameVisible) {
		PersonView pv = new PersonView(ctx);
		// Within this class associatedUser is set only here; setUser and setSimpleUser leave it
		// unchanged.
		pv.associatedUser = user;
		pv.avatar.setSimpleUserData(user);
		pv.name.setText(user.fullname() == null ? user.email() : user.fullname());
		pv.setNameVisibility(nameVisible);
		return pv;
	}
}
