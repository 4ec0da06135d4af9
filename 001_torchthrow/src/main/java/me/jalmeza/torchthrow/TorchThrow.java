/*
 * Turns dropping a single plain torch into throwing it. With the throw permission, the dropped
 * item is removed, and a falling block is launched from one block above the player's position
 * toward the block they look at. Enabling registers this listener and starts CheckTorches every
 * tick to place the flying torch.
 */
package me.jalmeza.torchthrow;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class TorchThrow extends JavaPlugin implements Listener{
	
	public void onEnable(){
		getLogger().info("@@@TorchThrow is enabled@@@");
		getServer().getPluginManager().registerEvents(this, this);
		
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new CheckTorches(this), 1L, 1L);
	}
	
	public void onDisable(){
		getLogger().info("@@@Torcharrow is disabled@@@");
	}
	
	@EventHandler
	public void onPlayerDropItemEvent(PlayerDropItemEvent event){
		Player p = event.getPlayer();
		Location loc = p.getLocation();
		Location b = null;
		loc.setY(loc.getY()+1);
		Byte blockData = 0;
		
		if(event.getItemDrop().getItemStack().equals(new ItemStack(Material.TORCH)) && p.hasPermission("torchthrow.throw")){
			// Looks up to 20 blocks along the player's view.
			b = p.getTargetBlock(null, 20).getLocation();
			FallingBlock f = loc.getWorld().spawnFallingBlock(loc, 50, blockData);		
			// Velocity is a tenth of the offset to the target, e.g. a target 10 blocks away along
			// X gives an X velocity of 1.0.
			Vector v = new Vector((b.getX()-loc.getX())/10, (b.getY()-loc.getY())/10, (b.getZ()-loc.getZ())/10);
			f.setVelocity(v);
			event.getItemDrop().remove();
		}
	}

}
