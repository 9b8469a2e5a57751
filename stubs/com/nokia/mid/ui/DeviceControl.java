/*
 * Stand-in for the phone's Nokia UI API (com.nokia.mid.ui.DeviceControl), which no registry
 * serves. The emulator has no backlight: this only remembers the level asked for and prints a
 * line when it changes.
 */
package com.nokia.mid.ui;

public class DeviceControl {

	private static int level = -1;

	public static void setLights(int num, int level) {
		if (DeviceControl.level != level) {
			DeviceControl.level = level;
			System.out.println("DeviceControl stand-in: lights " + num + " at " + level);
		}
	}
}
