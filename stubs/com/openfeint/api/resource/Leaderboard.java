// Stand-in for the OpenFeint SDK's Leaderboard, which no registry serves: names one leaderboard.
package com.openfeint.api.resource;

public class Leaderboard {
	final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
