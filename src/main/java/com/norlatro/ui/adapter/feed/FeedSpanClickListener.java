/*
 * Routes a click on a feed entity to the screen for it. A project id opens or resumes the project
 * fragment and a task id the task fragment, both inside the container given at construction.
 */
package com.norlatro.ui.adapter.feed;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.ui.FragmentContainer;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.project.ProjectFragment;

public class FeedSpanClickListener {
	private FragmentContainer container;

	public FeedSpanClickListener(FragmentContainer container) {
		this.container = container;
	}

	public void onClick(EntityType entity, Id entityId) {
		// A null type, a null id or an empty id does nothing, and entity types other than PROJECT
		// and TASK fall through the switch with no effect.
		if (entity != null && entityId != null && !entityId.isEmpty()) {
			switch (entity) {
				case PROJECT:
					ProjectFragment.createOrResumeIn(container, entityId);
					break;

				case TASK:
					TaskFragment.createOrResumeIn(container, entityId);
					break;

			}
		}
	}

}
