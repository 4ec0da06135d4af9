/*
 * Checks throwing by arm swing: swing gives a player at (0.5,1,0.5), facing the stone at (3,2,0),
 * the stack in hand and the permissions, then fires PlayerAnimationEvent straight through the
 * plug-in manager. The tests read the hand and the falling blocks afterwards.
 */
package me.jalmeza.torchthrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class TorchThrowTest {
	Server server = new Server();
	World world = server.getWorld("world");

	@Before
	public void load() throws Exception {
		server.load(getClass().getClassLoader());
		world.getBlockAt(3, 2, 0).setType(Material.STONE);
	}

	Player swing(ItemStack hand, String... permissions) {
		Player player = new Player(new Location(world, 0.5, 1, 0.5), new Vector(1, 0, 0), permissions);
		// Set before the event, since callEvent runs the handlers at once and they read the hand.
		player.setItemInHand(hand);
		server.getPluginManager().callEvent(new PlayerAnimationEvent(player));
		return player;
	}

	@Test
	public void aSwingUsesATorchAndThrowsIt() {
		Player player = swing(new ItemStack(Material.TORCH, 3), "torchthrow.throw");
		assertEquals(new ItemStack(Material.TORCH, 2), player.getItemInHand());
		FallingBlock torch = (FallingBlock) world.getEntities().get(1);
		assertEquals(50, torch.getBlockId());
		assertEquals("(0.50, 2.00, 0.50)", torch.getLocation().toString());
		assertEquals("(0.25, 0.00, -0.05)", torch.getVelocity().toString());
	}

	@Test
	public void theLastTorchLeavesAirAndOtherSwingsDoNothing() {
		// A torch stack of one ends as AIR with amount 1, the form ItemStack(Material) builds.
		assertEquals(new ItemStack(Material.AIR), swing(new ItemStack(Material.TORCH), "torchthrow.throw").getItemInHand());
		assertEquals(new ItemStack(Material.STONE), swing(new ItemStack(Material.STONE), "torchthrow.throw").getItemInHand());
		assertEquals(new ItemStack(Material.TORCH), swing(new ItemStack(Material.TORCH)).getItemInHand());
		// All three swings share one world, so the single falling block is the one from the first
		// swing.
		assertEquals(1, world.getEntitiesByClass(FallingBlock.class).size());
	}
}
