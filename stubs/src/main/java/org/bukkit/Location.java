// Stand-in for Bukkit, which no registry serves.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location{
	World world;
	double x, y, z;
	/**
	 * Set only by Server's move line; unlike Bukkit's Location, there is no getYaw or setYaw.
	 */
	float yaw, pitch;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld(){
		return world;
	}
	public double getX(){
		return x;
	}
	public double getY(){
		return y;
	}
	public double getZ(){
		return z;
	}
	public void setY(double y){
		this.y = y;
	}
	public Block getBlock(){
		return world.getBlockAt(this);
	}
	public Vector toVector(){
		return new Vector(x, y, z);
	}
	// yaw 0 pitch 0 faces +Z.
	public Vector getDirection(){
		double a = Math.toRadians(yaw), b = Math.toRadians(pitch);
		return new Vector(-Math.sin(a) * Math.cos(b), -Math.sin(b), Math.cos(a) * Math.cos(b));
	}
}
