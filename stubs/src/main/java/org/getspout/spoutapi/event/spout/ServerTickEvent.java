// Stand-in for the Spout plug-in.
package org.getspout.spoutapi.event.spout;

import org.bukkit.event.Event;

public class ServerTickEvent extends Event {
}
