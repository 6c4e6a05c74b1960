// Stands in for Travelers Backpack's component.
package com.tiviacz.travelersbackpack.component;

public interface ITravelersBackpack {
	void remove();
}
