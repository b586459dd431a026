/*
 * Shows a tutorial dialog that cannot be cancelled and has no title, paging through string arrays
 * that share an index. create stores the user name on a new instance; onViewCreated shows page 0
 * and wires the action button to advance the step counter, dismissing the dialog once the counter
 * reaches the title count. Each page fills the title, formatted with the user name, plus the
 * description and the action text from the same index.
 */
package com.norlatro.ui.fragment.operator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.ui.fragment.ChildDialogFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class TutorialFragment extends ChildDialogFragment {

  @Bind(R.id.tutorial_action) protected TextView action;
  @Bind(R.id.tutorial_title) protected TextView title;
  @Bind(R.id.tutorial_description) protected TextView description;

  private String userName;

  AtomicInteger step = new AtomicInteger(0);

  public TutorialFragment() {
    super();
    this.setStyle(STYLE_NO_TITLE, R.style.DroptaskTheme_Activity_Dialog_Tutorial);
    // With cancelling off, back presses and outside taps leave the dialog open, so the action
    // button is the only way to close it.
    this.setCancelable(false);
  }

  @Override
  public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  public int layoutResId() {
    return R.layout.layout_dialog_onboarding_tutorial;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    action.setOnClickListener(v -> {
      step.set(step.get() + 1);
      // The title array length sets the page count; the description and action arrays are read at
      // the same index, so each needs at least that many entries. With 3 titles, clicks move the
      // step to 1, then 2, and the third click reaches 3 and dismisses.
      if (step.get() < getResources().getStringArray(R.array.tutorial_title).length) {
        setTutorialDialogAppearance(step.get(), userName);
      } else {
        this.dismiss();
      }
    });

    setTutorialDialogAppearance(step.get(), userName);
  }

  public static TutorialFragment create(String userName) {
    TutorialFragment fragment = new TutorialFragment();
    fragment.userName = userName;
    return fragment;
  }

  // Private Methods

  private void setTutorialDialogAppearance(int step, String userName) {
    // String.format fills the title's placeholders with userName; a null name is printed as "null"
    // by %s.
    title.setText(String.format(getResources().getStringArray(R.array.tutorial_title)[step], userName));
    description.setText(getResources().getStringArray(R.array.tutorial_description)[step]);
    action.setText(getResources().getStringArray(R.array.tutorial_action_title)[step]);
  }
}
