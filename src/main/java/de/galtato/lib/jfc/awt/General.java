package de.galtato.lib.jfc.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/**
 * Common subs for the allgemeine Arbeiten
 * 
 */
public class General 
{

	/**
	 * Center a component in a parent component
	 * @param parParent parent component which contains the child
	 * @param parChild a child component which should be centered in the parent
	 * @return new location where parChild was placed
	 */
	public static Point CenterComponent (Component parParent, Component parChild)
	{
		try
		{
            int x = 0;
            int y = 0;

			Dimension sizeParent = parParent.getSize();
			// The parent must be showing on screen, otherwise getLocationOnScreen throws and null
			// is returned after logging.
			Point locParent = parParent.getLocationOnScreen();
			Dimension sizeChild = parChild.getSize();
			
			// Example: a parent 800 wide at x 100 and a child 200 wide give (800 - 200) / 2 + 100
			// = 400.
			x = (sizeParent.width - sizeChild.width) / 2 + locParent.x;
			y = (sizeParent.height - sizeChild.height) / 2 + locParent.y;
			
			Point locChild = new Point(x, y);
			
			parChild.setLocation(locChild.x, locChild.y);

			return locChild;
		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
		}
		return null;
	}
}
