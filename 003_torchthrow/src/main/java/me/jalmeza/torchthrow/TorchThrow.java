/*
 * Turns a dropped torch into a thrown one. When a player who holds the throw permission drops a
 * single torch, the item is removed and a falling torch block is launched from head height toward
 * the block they are looking at. On each server tick, a Spout event handler scans the falling
 * blocks. Once a thrown torch has a non-empty block beside it on the x or z axis, its own block is
 * set to a torch and the entity is removed.
 */
package me.jalmeza.torchthrow;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.getspout.spoutapi.Spout;
import org.getspout.spoutapi.event.spout.ServerTickEvent;

public class TorchThrow extends JavaPlugin implements Listener {

	Spout spout = new Spout();

	public void onEnable() {
		getLogger().info("@@@TorchThrow is enabled@@@");
		// Registering this instance is what makes both handlers below receive events.
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		getLogger().info("@@@Torcharrow is disabled@@@");
	}

	@EventHandler
	public void onPlayerDropItemEvent(PlayerDropItemEvent event) {
		Player p = event.getPlayer();
		Location loc = p.getLocation();
		Location b = null;
		// Raising the spawn point by one block starts the throw at head height rather than at the
		// feet.
		loc.setY(loc.getY() + 1);
		Byte blockData = 0;
		// The ItemStack equality also compares the amount, so only a drop of exactly one torch is
		// thrown.
		if (event.getItemDrop().getItemStack()
				.equals(new ItemStack(Material.TORCH))
				&& p.hasPermission("torchthrow.throw")) {
			b = p.getTargetBlock(null, 20).getLocation();
			// Block id 50 is a torch; launch it as a falling block toward the target
			FallingBlock f = loc.getWorld().spawnFallingBlock(loc, 50,
					blockData);

			// The velocity on each axis is one tenth of the offset to the target. For example, a
			// target 10 blocks east gives an x speed of 1.0.
			Vector v = new Vector((b.getX() - loc.getX()) / 10, (b.getY() - loc
					.getY()) / 10, (b.getZ() - loc.getZ()) / 10);
			f.setVelocity(v);
			event.getItemDrop().remove();
		}
	}

	@EventHandler
	public void onServerTickEvent(ServerTickEvent event) {
		// Only the main world, the first, is scanned, so torches thrown elsewhere never get placed.
		World w = this.getServer().getWorlds().get(0);
		@SuppressWarnings("unchecked")
		Collection<FallingBlock> fall = w.getEntitiesByClass(FallingBlock.class);
		if (!fall.isEmpty())
			for (int x = 0; x < fall.size(); x++) {
				// Place a torch where a thrown torch touches a horizontal neighbour
				if ((((FallingBlock) fall.toArray()[x]).getBlockId()) == 50) {
					FallingBlock t = (FallingBlock) fall.toArray()[x];
					// A neighbour counts as contact when it holds anything other than air.
					if (!t.getLocation().add(1, 0, 0).getBlock().isEmpty()) {
						t.getLocation().getBlock().setType(Material.TORCH);
						t.remove();
					}
					if (!t.getLocation().add(-1, 0, 0).getBlock().isEmpty()) {
						t.getLocation().getBlock().setType(Material.TORCH);
						t.remove();
					}
					if (!t.getLocation().add(0, 0, 1).getBlock().isEmpty()) {
						t.getLocation().getBlock().setType(Material.TORCH);
						t.remove();
					}
					if (!t.getLocation().add(0, 0, -1).getBlock().isEmpty()) {
						t.getLocation().getBlock().setType(Material.TORCH);
						t.remove();
					}

				}
			}
	}
}
