// Stand-in for the game's GenericPluginManagerAPI.
package com.fs.starfarer.api.campaign;

import java.util.LinkedHashMap;
import java.util.Map;

public class GenericPluginManagerAPI {
    public static final int MOD_SPECIFIC = 300;

    public interface GenericPlugin {
        int getHandlingPriority(Object params);
    }

    /** Each plugin, with true when it was added as transient. */
    public final Map<GenericPlugin, Boolean> plugins = new LinkedHashMap<>();

    public boolean hasPlugin(Class<?> c) { return plugins.keySet().stream().anyMatch(c::isInstance); }
    /**
     * Transient plugins are kept like any other here; the game leaves them out of the save.
     */
    public void addPlugin(GenericPlugin plugin, boolean isTransient) { plugins.put(plugin, isTransient); }

    public <T> T pickPlugin(Class<T> c, Object params) {
        T best = null;
        int bestPriority = -1;
        for (GenericPlugin plugin : plugins.keySet()) {
            if (!c.isInstance(plugin)) continue;
            int priority = plugin.getHandlingPriority(params);
            if (priority > bestPriority) {
                best = c.cast(plugin);
                bestPriority = priority;
            }
        }
        return best;
    }
}
