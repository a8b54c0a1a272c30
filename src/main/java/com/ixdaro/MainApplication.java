/*
 * Runs the app under the MiYuGame SDK's own Application subclass.
 */
package com.ixdaro;

import com.app.yjy.game.MiYuGameApplication;

public class MainApplication extends MiYuGameApplication {
}
