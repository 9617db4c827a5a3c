// Stand-in for the OpenFeint SDK's settings, which no registry serves: with no server to sign in
// to, the game's name and keys are not used.
package com.openfeint.api;

public class OpenFeintSettings {

	public OpenFeintSettings(String name, String key, String secret, String id) {
	}
}
