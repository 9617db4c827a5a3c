// Stand-in for the OpenFeint SDK, which no registry serves; its server is gone too. It keeps the
// context it is initialised with and, in memory, the scores and achievements that the game sends.
package com.openfeint.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OpenFeint {
	static Context context;
	static final Map<String, List<Long>> leaderboards = new LinkedHashMap<String, List<Long>>();
	static final Set<String> unlocked = new HashSet<String>();

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		context = ctx;
	}

	public static Context getContext() {
		return context;
	}

	/** Each leaderboard's scores, best first. */
	public static Map<String, List<Long>> getLeaderboards() {
		return leaderboards;
	}

	/** Keeps a score on a leaderboard; true when it beats every score kept there before. */
	public static boolean submitScore(String leaderboardID, long score) {
		List<Long> scores = leaderboards.get(leaderboardID);
		if (scores == null) {
			scores = new ArrayList<Long>();
			leaderboards.put(leaderboardID, scores);
		}
		boolean newHighScore = scores.isEmpty() || score > scores.get(0);
		scores.add(score);
		Collections.sort(scores, Collections.reverseOrder());
		return newHighScore;
	}

	/** Records an achievement; true the first time it is unlocked. */
	public static boolean unlockAchievement(String achievementID) {
		return unlocked.add(achievementID);
	}
}
