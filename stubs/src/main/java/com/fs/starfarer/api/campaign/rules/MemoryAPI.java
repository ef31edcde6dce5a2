// Stand-in for the game's MemoryAPI.
package com.fs.starfarer.api.campaign.rules;

import java.util.HashMap;
import java.util.Map;

public class MemoryAPI {
    private final Map<String, Object> data = new HashMap<>();

    public Object get(String key) { return data.get(key); }
    public void set(String key, Object value) { data.put(key, value); }
    public boolean contains(String key) { return data.containsKey(key); }
}
