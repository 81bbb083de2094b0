/*
 * Holds two app-wide boolean flags that VideoActivity sets when it starts.
 */
package com.calnora.mana;

import android.app.Application;

public class Manager extends Application{
	public boolean isVideoUp;
	public boolean volviste;
}
