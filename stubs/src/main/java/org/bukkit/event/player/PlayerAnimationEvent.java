// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player swings an arm. */
public class PlayerAnimationEvent extends PlayerEvent {
	public PlayerAnimationEvent(Player player) {
		super(player);
	}
}
