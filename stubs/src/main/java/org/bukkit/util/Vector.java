// Stand-in for Bukkit, which no registry serves.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector{
	double x, y, z;

	public Vector(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public Vector add(Vector v){
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}
	public Location toLocation(World world){
		return new Location(world, x, y, z);
	}
}
