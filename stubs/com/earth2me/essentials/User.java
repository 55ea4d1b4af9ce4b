// Stands in for Essentials' User: keeps when a player's mute ends.
package com.earth2me.essentials;

public class User {
	long mutedUntil;

	public boolean isMuted() {
		return System.currentTimeMillis() < mutedUntil;
	}
}
