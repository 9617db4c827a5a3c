// Stand-in for the OpenFeint SDK's dashboard, which no registry serves: it shows the leaderboards
// kept in memory, best score first, in a Toast.
package com.openfeint.api.ui;

import android.widget.Toast;

import com.openfeint.api.OpenFeint;

import java.util.List;
import java.util.Map;

public class Dashboard {

	public static void openLeaderboards() {
		StringBuilder text = new StringBuilder("Leaderboards");
		for (Map.Entry<String, List<Long>> board : OpenFeint.getLeaderboards().entrySet())
			text.append('\n').append(board.getKey()).append(" : ").append(board.getValue());
		if (OpenFeint.getLeaderboards().isEmpty())
			text.append("\nNo scores yet");
		Toast.makeText(OpenFeint.getContext(), text, Toast.LENGTH_LONG).show();
	}
}
