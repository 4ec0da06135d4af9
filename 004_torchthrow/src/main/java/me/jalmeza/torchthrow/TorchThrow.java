/*
 * A Bukkit plugin that throws torches. When a player with the torchthrow.throw permission swings
 * their arm while holding torches, one torch is taken from the stack and a falling torch block is
 * launched from about head height toward the block they are looking at.
 */
package me.jalmeza.torchthrow;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class TorchThrow extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		getLogger().info("@@@TorchThrow is enabled@@@");
		// This plugin is both the listener and its owner, so this registration is what delivers
		// animation events to onPlayerAnimationEvent.
		getServer().getPluginManager().registerEvents(this, this);
	}
	@Override
	public void onDisable() {
		getLogger().info("@@@Torcharrow is disabled@@@");
	}
	
	@EventHandler
	public void onPlayerAnimationEvent (PlayerAnimationEvent event){
		Player p = event.getPlayer();
		Location loc = p.getLocation();
		Location b = null;
		// The spawn point is raised one block from the feet position.
		loc.setY(loc.getY() + 1);
		Byte blockData = 0;
		if(p.getItemInHand().getData().getItemType().equals(Material.TORCH) && p.hasPermission("torchthrow.throw")){
			if(p.getItemInHand().getAmount() > 1){
				p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1 );
			}
			else if(p.getItemInHand().getAmount() == 1){
				// The last torch is replaced with air so the hand ends up empty.
				p.setItemInHand(new ItemStack(Material.AIR));
			}
			// The launch velocity is this block's offset from the spawn point divided by 10, so a
			// target 20 blocks east gives an x speed of 2.
			b = p.getTargetBlock(null, 20).getLocation();
			// spawn a falling torch (block id 50) and send it toward the targeted block
			loc.getWorld().spawnFallingBlock(loc, 50, blockData).setVelocity(new Vector((b.getX() - loc.getX()) / 10 , (b.getY() - loc.getY()) / 10, (b.getZ() - loc.getZ()) / 10));
		}
	}

}
