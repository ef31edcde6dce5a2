// Stand-in for the game's BaseGenericPlugin.
package com.fs.starfarer.api.campaign;

public abstract class BaseGenericPlugin implements GenericPluginManagerAPI.GenericPlugin {
}
