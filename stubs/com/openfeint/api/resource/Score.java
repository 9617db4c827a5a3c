// Stand-in for the OpenFeint SDK's Score, which no registry serves: a score is kept in memory on
// the leaderboard it is submitted to.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Score {

	public interface SubmitToCB {
		void onSuccess(boolean newHighScore);

		void onFailure(String exceptionMessage);
	}

	final long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		cb.onSuccess(OpenFeint.submitScore(leaderboard.resourceID, score));
	}
}
