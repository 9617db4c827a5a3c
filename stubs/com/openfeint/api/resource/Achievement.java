// Stand-in for the OpenFeint SDK's Achievement, which no registry serves: an unlock is recorded
// in memory.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Achievement {

	public interface UnlockCB {
		void onSuccess(boolean newUnlock);

		void onFailure(String exceptionMessage);
	}

	final String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(UnlockCB cb) {
		cb.onSuccess(OpenFeint.unlockAchievement(resourceID));
	}
}
