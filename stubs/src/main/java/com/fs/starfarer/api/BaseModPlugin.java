// Stand-in for the game's BaseModPlugin.
package com.fs.starfarer.api;

public abstract class BaseModPlugin {
    public void onApplicationLoad() {}
    public void onNewGame() {}
    public void onGameLoad(boolean newGame) {}
}
