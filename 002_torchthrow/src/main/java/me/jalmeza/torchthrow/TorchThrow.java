/*
 * Lets permitted players throw torches, either by dropping a single torch or with the throwtorch
 * command. Both paths spawn a falling block with id 50 and launch it toward the block the player
 * is looking at. The CheckTorches task, scheduled here, later finds those falling blocks and
 * settles them.
 */
package me.jalmeza.torchthrow;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class TorchThrow extends JavaPlugin implements Listener {
	@Override
	public void onEnable() {
		this.getLogger().info("@@@TorchThrow is enabled@@@");
		this.getServer().getPluginManager().registerEvents(this, this);
		// Delay and period of 1 tick run the CheckTorches task on every server tick.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new CheckTorches(this), 1, 1);

	}

	@Override
	public void onDisable() {
		this.getLogger().info("@@@Torcharrow is disabled@@@");
	}
	
	@EventHandler
	public void onPlayerDropItemEvent(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		Location location = player.getLocation(); 
		// Spawning one block above the feet starts the throw from roughly body height.
		location.setY(location.getY() + 1);
		Location target = null;
		Byte blockData = 0x00;
		
		// The ItemStack comparison includes amount, so only a drop of exactly one torch is thrown.
		if (event.getItemDrop().getItemStack().equals(new ItemStack(Material.TORCH))
				&& player.hasPermission("torchthrow.throw")) {
			// Only blocks up to 20 away count as the target.
			target = player.getTargetBlock(null, 20).getLocation();

			FallingBlock fallingblock = location.getWorld().spawnFallingBlock(location, 50, blockData);

			// Determine the vector force to apply on the block
			Vector v = new Vector((target.getX() - location.getX()) / 10, (target.getY() - location.getY()) / 10,
					(target.getZ() - location.getZ()) / 10);
			fallingblock.setVelocity(v);

			// Remove the dropped torch item
			event.getItemDrop().remove();
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Byte blockData = 0x00;
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("throwtorch") && sender.hasPermission("torchthrow.magic")) {

				Location location = player.getEyeLocation();
				Location target = player.getTargetBlock(null, 20).getLocation();

				FallingBlock fallingblock = location.getWorld().spawnFallingBlock(location, 50, blockData);

				// Determine the vector force to apply on the block
				Vector v = new Vector((target.getX() - location.getX()) / 10, (target.getY() - location.getY()) / 10,
						(target.getZ() - location.getZ()) / 10);
				fallingblock.setVelocity(v);
				return true;
			}
		}
		// Non-players, other commands and missing permission all return false, which makes Bukkit
		// show the command's usage text.
		return false;
	}
}
